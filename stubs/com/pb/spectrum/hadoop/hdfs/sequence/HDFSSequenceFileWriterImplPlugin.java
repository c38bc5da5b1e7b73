/*
 * Stand-in for the platform's sequence file writer plug-in: on the local disk, the file's metadata and then each
 * key and value record, in Java serialization.
 */
package com.pb.spectrum.hadoop.hdfs.sequence;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class HDFSSequenceFileWriterImplPlugin {
    private ObjectOutputStream out;

    public void init(URI outputFileUri, Map<String, String> outputFileMetaDataMap, String userName) throws IOException {
        out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(new File(outputFileUri))));
        out.writeObject(outputFileMetaDataMap == null ? new HashMap<String, String>() : new HashMap<>(outputFileMetaDataMap));
    }

    public void add(String key, String value) throws IOException {
        out.writeObject(new String[] { key, value });
        out.reset();
    }

    public void close() throws IOException {
        out.close();
    }
}
