/*
 * Relays writer calls to a Parquet writer plugin class that the loader finds by name in an
 * external Hadoop jar. The constructor loads that class once and creates one instance. init, add
 * and close each forward to the matching method on it via the loader. This wrapper keeps no
 * lifecycle state, so any ordering rules belong to the plugin.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes Parquet files through a writer class loaded from an external jar.
 */
public class ParquetFileWriterImpl implements HiveFileFormatWriter {
    private final CustomHadoopJarLoader loader;
    private final Class<?> classObj;
    private final Object obj;
    private final Map<String, Method> methods;

    public ParquetFileWriterImpl(String hadoopJarPath)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        loader = CustomHadoopJarLoader.getInstance(hadoopJarPath);
        String className = "com.pb.spectrum.hadoop.hive.parquet.ParquetFileWriterImplPlugin";
        classObj = loader.getClassObject(className);
        // Needs an accessible no-argument constructor on the plugin, or newInstance throws
        // InstantiationException or IllegalAccessException.
        obj = classObj.newInstance();
        methods = new HashMap<>();
    }

    @Override
    public void init(URI inputHdfsPath, Map<String, String> properties,
                     String proxyUser, DataSourceWriterConfiguration dataSourceWriterConfig)
            throws Exception {
        // Argument order URI, Map, String, config must match both this Class array and the
        // plugin's init declaration.
        loader.invokeMethod(classObj, obj, "init",
                new Class[] { URI.class, Map.class, String.class, DataSourceWriterConfiguration.class },
                inputHdfsPath, properties, proxyUser, dataSourceWriterConfig);
    }

    @Override
    public void add(Map value) throws Exception {
        String methodName = "add";
        // A Method already present in methods is used directly; otherwise add(Map) is resolved
        // through the loader.
        Method method = methods.get(methodName);
        if (method == null) {
            method = loader.getMethod(classObj, methodName, new Class[] { Map.class });
        }
        loader.invokeMethod(classObj, obj, method, value);
    }

    @Override
    public void close() throws Exception {
        loader.invokeMethod(classObj, obj, "close", new Class[0]);
    }
}
