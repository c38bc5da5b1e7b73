package com.pb.spectrum.iosdk.datasource.stream.scanner;

import com.pb.spectrum.iosdk.datasource.RecordParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Scanner for fixed width records.
 */
public class FWScanner implements Scanner {
    /**
     * Character array to transfer the read data into.
     */
    char[] c;

    /**
     * @param lengthOfRecord The length of each fixed width record.
     */
    public FWScanner(int lengthOfRecord) {
        // The array length is the record length. Every record read must fill it exactly.
        c = new char[lengthOfRecord];
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public int read(Reader fromReader, StringBuilder toBuffer) throws IOException {
        toBuffer.setLength(0);

        int readCount;
        // Each read asks only for the characters still missing, so a short read from the Reader is
        // topped up. The loop ends at EOF or once the record is full.
        int totalReadCount = 0;

        /*
         * Read in chunks until time to stop. Note that an EOF here isn't an error, data might have previously been read,
         * so we just clean that up at the end.
         */
        while (((readCount = fromReader.read(c, 0, c.length - totalReadCount))>0) && (totalReadCount < c.length)) {
            toBuffer.append(c, 0, readCount);
            totalReadCount += readCount;
        }

        // A partial record at end of input is an error. -1 is returned only when nothing was read.
        if (totalReadCount>0 && totalReadCount<c.length)
            throw new RecordParseException("Expected " + c.length + " but only read " + totalReadCount + " characters",
                    toBuffer.toString());

        return totalReadCount==0 ? -1 : totalReadCount;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public int write(Writer toWriter, String data) throws IOException {

        // Records are delimited by width alone, so no separator is written. Null data writes
        // nothing and counts 0.
        if (data != null)
            toWriter.write(data);

        return data != null ? data.length() : 0;
    }
}
