/*
 * Wraps an RC file reader that is loaded at run time from a jar. The constructor gets the loader
 * for that jar, loads the implementation class by name, makes one instance of it and starts an
 * empty method map, all in fields inherited from HiveFileFormatReaderImpl.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;

import java.util.HashMap;

public class RCFileReader extends HiveFileFormatReaderImpl {
    /**
     * Loads the RC file reader implementation from the given jar
     */
    public RCFileReader(String jar) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        loader = CustomHadoopJarLoader.getInstance(jar);
        final String className = "com.pb.spectrum.hadoop.hive.rc.RCFileReaderImpl";
        classObj = loader.getClassObject(className);
        // newInstance needs an accessible no-argument constructor, or it throws one of the
        // declared exceptions.
        obj = classObj.newInstance();
        methods = new HashMap<>();
    }
}
