/*
 * Writes key and value records to a sequence file by passing each call, through reflection, to a
 * plugin class that a Hadoop jar loader for the given HDFS home directory loads by name. The
 * constructor loads the class and creates the one instance that init, add and close all act on.
 */
package com.pb.spectrum.iosdk.datasource.sequence;

import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class SequenceFileWriterImpl implements SequenceFileWriterAbstrct {

	private final CustomHadoopJarLoader loader;
	private final Class<?> classObj;
	private final Object obj;
	private final Map<String, Method> methods;
	
	public SequenceFileWriterImpl(String hdfs_home_dir) 
								  throws ClassNotFoundException, InstantiationException, IllegalAccessException {
	
		loader = CustomHadoopJarLoader.getInstance(hdfs_home_dir);
		
		final String fullClassName = "com.pb.spectrum.hadoop.hdfs.sequence.HDFSSequenceFileWriterImplPlugin";
		classObj = loader.getClassObject(fullClassName);
		// Needs an accessible no-argument constructor on the plugin; otherwise the declared
		// exceptions are thrown.
		obj = classObj.newInstance();
		methods = new HashMap<>();	
	}
	
	@Override
	public void init(URI outputFileUri, Map<String, String> outputFileMetaDataMap, String userName) throws Exception {
		
		// The parameter types must match the plugin's init in the order URI, Map, String, and the
		// arguments follow that order.
		loader.invokeMethod(classObj, obj, "init", new Class<?>[]{URI.class, Map.class, String.class}, outputFileUri, outputFileMetaDataMap, userName);				
	}
	
	@Override
	public void add(String key, String value) throws Exception {
		
		final String name = "add";
		final Class<?>[] params = new Class<?>[]{String.class, String.class};
		// When the map has no entry for "add", the two-String method is resolved through the
		// loader.
		Method m = methods.get(name);
		if (m == null)
			m = loader.getMethod(classObj, name, params);
		// Key and value are passed in the order of the two String parameter types, so swapping
		// them swaps what is written.
		loader.invokeMethod(classObj, obj, m, key, value);
	}

	@Override
	public void close() throws Exception {
		
		// The empty type array selects the plugin's no-argument close.
		loader.invokeMethod(classObj, obj, "close", new Class<?>[0]);
	}
}
