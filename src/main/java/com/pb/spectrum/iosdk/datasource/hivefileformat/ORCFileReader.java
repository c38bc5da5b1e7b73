/*
 * Points the generic reflective reader at the ORC reader class in the external Hadoop jar; once
 * built, all reading goes through the inherited HiveFileFormatReaderImpl methods.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;

import java.util.HashMap;

/**
 * A class that can be used to read from ORC files.
 */
public class ORCFileReader extends HiveFileFormatReaderImpl {

    public ORCFileReader(String hadoopJarPath) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        this.loader = CustomHadoopJarLoader.getInstance(hadoopJarPath);
        String className = "com.pb.spectrum.hadoop.hive.orc.ORCFileReaderImpl";
        this.classObj = loader.getClassObject(className);
        this.obj = classObj.newInstance();
        // Left non-null on purpose: the inherited next and getMetadata query this map before any
        // reflective lookup.
        this.methods = new HashMap<>();
    }
}
