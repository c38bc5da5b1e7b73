/*
 * Binds the generic reflective reader to the Avro reader class in the external Hadoop jar; after
 * construction, every call goes through the inherited HiveFileFormatReaderImpl methods.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;

import java.util.HashMap;

/**
 * A class that can be used to read from AVRO files.
 */
public class AvroFileReader extends HiveFileFormatReaderImpl {

    public AvroFileReader(String hadoopJarPath)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        this.loader = CustomHadoopJarLoader.getInstance(hadoopJarPath);
        String className = "com.pb.spectrum.hadoop.hive.avro.AvroFileReaderImpl";
        this.classObj = loader.getClassObject(className);
        // Class.newInstance needs an accessible no-argument constructor on the loaded class, or it
        // throws InstantiationException or IllegalAccessException.
        this.obj = classObj.newInstance();
        // Must be non-null, because the inherited next and getMetadata read this map before
        // resolving a method.
        this.methods = new HashMap<>();
    }
}
