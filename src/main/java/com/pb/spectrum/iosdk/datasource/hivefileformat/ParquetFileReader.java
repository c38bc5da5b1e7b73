/*
 * Ties the generic reflective reader to the Parquet reader class in the external Hadoop jar; after
 * the constructor runs, all calls go through the inherited HiveFileFormatReaderImpl methods.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;

import java.util.HashMap;

/**
 * A class that can be used to read from Parquet files.
 */
public class ParquetFileReader extends HiveFileFormatReaderImpl {
    public ParquetFileReader(String hadoopJarPath)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        this.loader = CustomHadoopJarLoader.getInstance(hadoopJarPath);
        String className = "com.pb.spectrum.hadoop.hive.parquet.ParquetFileReaderImpl";
        this.classObj = loader.getClassObject(className);
        this.obj = classObj.newInstance();
        // Needed because the inherited next and getMetadata call methods.get before falling back
        // to a reflective lookup.
        this.methods = new HashMap<>();
    }
}
