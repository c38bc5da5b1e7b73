/* Stand-in for the platform's sequence file reader plug-in: reads back what HDFSSequenceFileWriterImplPlugin wrote. */
package com.pb.spectrum.hadoop.hdfs.sequence;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URI;
import java.util.Map;

public class HDFSSequenceFileReaderImplPlugin {
    private ObjectInputStream in;

    public void init(URI fileUri, String delimiter, Map<String, String> disabledServers)
            throws IOException, ClassNotFoundException {
        in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(new File(fileUri))));
        in.readObject();
    }

    /** @return the next record's key and value, or null after the last */
    public String[] next() throws IOException, ClassNotFoundException {
        try {
            return (String[]) in.readObject();
        } catch (EOFException e) {
            return null;
        }
    }

    public void close() throws IOException {
        in.close();
    }
}
