/*
 * Forwards Hive RC file writes to a plugin class loaded at run time from a jar, so this class
 * reaches the plugin only through reflection. The constructor resolves the class through the jar's
 * loader and creates one instance of it. init, add and close each invoke the plugin method of the
 * same name on that one instance through the loader, so every call acts on the same plugin object.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class RCFileWriterImpl implements HiveFileFormatWriter {
    // Variables
    private final CustomHadoopJarLoader loader;
    private final Class<?> classObj;
    /**
     * Single plugin instance that init, add and close all act on.
     */
    private final Object obj;
    /**
     * Map from method name to Method, which add checks before asking the loader.
     */
    private final Map<String, Method> methods;

    /**
     * Loads the RC file writer plugin from the given jar
     */
    public RCFileWriterImpl(String jar)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        loader = CustomHadoopJarLoader.getInstance(jar);
        final String className = "com.pb.spectrum.hadoop.hive.rc.RCFileWriterImplPlugin";
        classObj = loader.getClassObject(className);
        obj = classObj.newInstance();
        methods = new HashMap<>();
    }

    // Interface Methods
    @Override
    public void init(final URI uri, final Map<String, String> props, final String proxyuser,
                     final DataSourceWriterConfiguration conf) throws Exception {
        // The method is found by name and parameter types, so the plugin's init must take exactly
        // URI, Map, String and DataSourceWriterConfiguration.
        loader.invokeMethod(classObj, obj, "init",
                new Class[]{URI.class, Map.class, String.class, DataSourceWriterConfiguration.class},
                uri, props, proxyuser, conf);
    }

    @Override
    public void add(final Map value) throws Exception {
        final String methodName = "add";
        Method m = methods.get(methodName);

        // With no map entry, add(Map) is resolved through the loader.
        if (m == null) {
            m = loader.getMethod(classObj, methodName, new Class[]{Map.class});
        }

        loader.invokeMethod(classObj, obj, m, value);
    }

    @Override
    public void close() throws Exception {
        // An empty parameter array selects the plugin's no-argument close.
        loader.invokeMethod(classObj, obj, "close", new Class[0]);
    }
}
