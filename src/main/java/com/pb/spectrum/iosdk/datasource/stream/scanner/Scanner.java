package com.pb.spectrum.iosdk.datasource.stream.scanner;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Splits a character stream into records on reading and delimits them on writing. An
 * implementation may keep read state between calls.
 */
public interface Scanner {

    /**
     * Read from the reader up to the next separator or EOF.
     *
     * @param reader The reader to read from.
     * @param data   StringBuilder in which to receive the data.
     * @return The number of characters read (which will be 0 or more), or -1 if no data found (eg., EOF)
     */
    int read(Reader reader, StringBuilder data) throws IOException;

    /**
     * Write to the writer with proper data separation.
     *
     * @param writer The writer to write to.
     * @param data   The data to write.
     * @return The number of characters written.
     * @throws IOException
     */
    int write(Writer writer, String data) throws IOException;
}
