/*
 * Reads rows of a sequence file by passing each call, through reflection, to a plugin class that a
 * Hadoop jar loader for the given HDFS home directory loads by name. The constructor loads the
 * class and creates the one instance that init, next and close all act on.
 */
package com.pb.spectrum.iosdk.datasource.sequence;

import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class SequenceFileReaderImpl implements SequenceFileReaderAbstract {

	private final CustomHadoopJarLoader loader;
	private final Class<?> classObj;
	private final Object obj;
	private final Map<String, Method> methods;
	
	public SequenceFileReaderImpl(String hdfs_home_dir) 
								  throws ClassNotFoundException, InstantiationException, IllegalAccessException {
	
		// Gets the loader for this HDFS home directory through getInstance rather than building a
		// new one.
		loader = CustomHadoopJarLoader.getInstance(hdfs_home_dir);
		
		final String fullClassName = "com.pb.spectrum.hadoop.hdfs.sequence.HDFSSequenceFileReaderImplPlugin";
		classObj = loader.getClassObject(fullClassName);
		// Needs an accessible no-argument constructor on the plugin; otherwise the declared
		// exceptions are thrown.
		obj = classObj.newInstance();
		methods = new HashMap<>();	
	}

	@Override
	public void init(URI fileUri, String delimeter, Map<String, String> disabledServers) throws Exception {
		
		// The parameter types must match the plugin's init signature exactly, in the order URI,
		// String, Map.
		loader.invokeMethod(classObj, obj, "init", new Class<?>[]{URI.class, String.class, Map.class}, fileUri, delimeter, disabledServers);
	}

	@Override
	public String[] next() throws Exception {
		
		final String name = "next";
		final Class<?>[] params = new Class<?>[0];
		// When the map has no entry for "next", the method is resolved through the loader.
		Method m = methods.get(name);
		if (m == null)
			m = loader.getMethod(classObj, name, params);
		// A result that is not a String array raises ClassCastException here.
		return (String[]) loader.invokeMethod(classObj, obj, m);
		
	}

	@Override
	public void close() throws Exception {
		
		loader.invokeMethod(classObj, obj, "close", new Class<?>[0]);
		
	}
}
