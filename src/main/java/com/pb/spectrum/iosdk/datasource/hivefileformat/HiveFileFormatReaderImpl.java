/*
 * Implements the reader contract by reflection: each call is passed through the loader to an
 * instance of a class loaded from an external Hadoop jar. The class has no constructor of its own.
 * Subclasses must assign loader, classObj, obj and methods before any call, or each method fails
 * with a NullPointerException.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * A generic implementation to support reading through classes packaged in external jar.
 */
public class HiveFileFormatReaderImpl implements HiveFileFormatReader {

    /**
     * Shared with subclasses, which fill these four fields in their constructors.
     */
    protected CustomHadoopJarLoader loader;
    protected Class<?> classObj;
    protected Object obj;
    protected Map<String, Method> methods;

    @Override
    public void init(URI inputHdfsPath, String proxyUser,
                     Map<String, String> properties, DataSourceReaderConfiguration dataSourceReadConfig)
            throws Exception {
        // Reader init passes proxyUser before properties, unlike the writers; the Class array must
        // mirror the plugin's signature exactly, or the lookup fails.
        loader.invokeMethod(classObj, obj, "init",
                new Class[] { URI.class, String.class, Map.class, DataSourceReaderConfiguration.class },
                inputHdfsPath, proxyUser, properties, dataSourceReadConfig);
    }

    @Override
    public List<Serializable> next() throws Exception {
        String methodName = "next";
        // Looks in methods for a resolved Method before falling back to a reflective lookup of the
        // no-argument next.
        Method method = methods.get(methodName);
        if (method == null) {
            method = loader.getMethod(classObj, methodName, new Class[0]);
        }
        // The cast checks only that the result is a List; element types are not checked here.
        return (List<Serializable>) loader.invokeMethod(classObj, obj, method);
    }

    @Override
    public void close() throws Exception {
        loader.invokeMethod(classObj, obj, "close", new Class[0]);
    }

    @Override
    public Map<String, String> getMetadata() throws Exception {
        String methodName = "getMetadata";
        Method method = methods.get(methodName);
        if (method == null) {
            method = loader.getMethod(classObj, methodName, new Class[0]);
        }
        // Like next, the result is cast without checking its key or value types.
        return (Map<String, String>) loader.invokeMethod(classObj, obj, method);
    }

}
