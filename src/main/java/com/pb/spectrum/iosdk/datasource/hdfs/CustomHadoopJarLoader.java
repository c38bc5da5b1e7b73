/*
 * Finds Hadoop and Pig jar files in folders under the parent of the working directory and loads
 * Hadoop classes through a separate URLClassLoader built from them. initHDFSSupportedAvailableJar
 * fills jarFolderPaths with one URL array per folder. getHDFSSupportedJar probes each folder
 * against a host and caches the matching HdfsType per host name. getInstance builds one loader per
 * folder key from those URLs, so the folder map must be filled before a loader for that key is
 * created. All lazy static setup locks on the customLoaders map.
 */
package com.pb.spectrum.iosdk.datasource.hdfs;

import com.g1.dcg.stage.StageException;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomHadoopJarLoader {

	private static final Log log = LogFactory.getLog(CustomHadoopJarLoader.class);
	/**
	 * Maps a relative folder key such as "/modules/bigdata/hadoop/hadoop2x" to the jar URLs found
	 * there.
	 */
	static Map<String, URL[]> jarFolderPaths = Collections.synchronizedMap(new HashMap<String, URL[]>());
	static List<String> pigUDFJarPaths = null;
	static String pigJarPath = null;

	private final ClassLoader localloader;
	/**
	 * Holds one loader per folder key and also serves as the lock for all lazy static setup.
	 */
	private static Map<String, CustomHadoopJarLoader> customLoaders = Collections.synchronizedMap(new HashMap<String, CustomHadoopJarLoader>());
	private static Map<String, HdfsType> hdfsTypeList = Collections.synchronizedMap(new HashMap<String, HdfsType>());
	private static Map<HDFSVersion, String> pigUDFJarsList = Collections.synchronizedMap(new HashMap<HDFSVersion, String>());

	/**
	 * Example: with a stack of 5 frames, depth 0 reads index 4, the thread's entry method, and
	 * depth 1 reads index 3; a depth of 5 or more throws ArrayIndexOutOfBoundsException.
	 */
	public static String getMethodName(int depth) {
		final StackTraceElement[] ste = Thread.currentThread().getStackTrace();

		// depth counts from the outermost frame of the stack
		return ste[ste.length - 1 - depth].getMethodName();

	}

	/**
	 * Double-checked lookup: the check repeated inside the lock keeps two threads from creating
	 * two loaders for the same key.
	 */
	public static CustomHadoopJarLoader getInstance(String jarFolderPath) {
		if (customLoaders.containsKey(jarFolderPath)) {
			return customLoaders.get(jarFolderPath);
		} else {
			synchronized (customLoaders) {
				if (customLoaders.containsKey(jarFolderPath)) {
					return customLoaders.get(jarFolderPath);
				}
				CustomHadoopJarLoader instance = new CustomHadoopJarLoader(jarFolderPath);
				customLoaders.put(jarFolderPath, instance);
				return instance;
			}
		}

	}

	/**
	 * The new loader asks this class's own loader first and then searches the folder's jar URLs.
	 * The calling thread's context loader is set to this class's loader, not to localloader.
	 */
	private CustomHadoopJarLoader(String jarPath) {

		localloader = new URLClassLoader(jarFolderPaths.get(jarPath), getClass().getClassLoader());
		Thread.currentThread().setContextClassLoader(CustomHadoopJarLoader.class.getClassLoader());
	}

	public Class getClassObject(String className) throws ClassNotFoundException {

		return localloader.loadClass(className);
	}

	public Object invokeMethod(Class<?> c, Object obj, String methodName, Class<?>[] argTypes, Object... mainArgs)
			throws Exception {
		Method method = getMethod(c, methodName, argTypes);
		return invokeMethod(c, obj, method, mainArgs);
	}

	/**
	 * Exceptions from reflection or from the target are unwrapped to their root cause, so callers
	 * see the target's own exception type instead of InvocationTargetException. A root cause that
	 * is not an Exception, such as an Error, is wrapped in a plain Exception.
	 */
	public Object invokeMethod(Class<?> c, Object obj, Method method, Object... mainArgs) throws Exception {
		try {
			return method.invoke(obj, mainArgs);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			if (ExceptionUtils.getRootCause(e) instanceof Exception) {
				throw (Exception) ExceptionUtils.getRootCause(e);
			} else {
				throw new Exception(ExceptionUtils.getRootCause(e));
			}
		}
	}

	public Method getMethod(Class<?> c, String methodName, Class<?>[] argTypes)
			throws NoSuchMethodException, SecurityException {
		return c.getDeclaredMethod(methodName, argTypes);
	}

	private static void initHDFSSupportedAvailableJar() throws Exception {
		if (jarFolderPaths == null || jarFolderPaths.size() == 0) {
			synchronized (customLoaders) {
				if (jarFolderPaths == null || jarFolderPaths.size() == 0) {
					final String[] childDirs = { "/modules/bigdata/hadoop/hadoop2x" };
					// Example: working directory /opt/app/server gives parentDir /opt/app, so the
					// folder scanned is /opt/app/modules/bigdata/hadoop/hadoop2x.
					final String parentDir = new File("").getAbsoluteFile().getParentFile().getAbsolutePath();
					for (String childDir : childDirs) {
						final File[] files = new File(parentDir + childDir).listFiles(new FilenameFilter() {
							@Override
							public boolean accept(final File dir, final String name) {
								return name.endsWith(".jar");
							}
						});
						// A folder that has no .jar files or cannot be listed stops setup with an
						// exception and leaves the map empty, so a later call scans again.
						if (files == null || files.length <= 0) {
							jarFolderPaths.remove(childDir);
							throw new Exception(
									"No Jar available under " + new File(parentDir + childDir).getAbsolutePath());
						} else {
							URL[] jarFiles = new URL[files.length];
							int i = 0;
							for (File file : files) {
								// Builds a file: URL by hand, because URI.create rejects a raw
								// space: C:\my jars\a.jar becomes file:C:/my%20jars/a.jar.
								String tmpFile = "file:" + (file.getAbsolutePath().contains("\\")
										? file.getAbsolutePath().replace("\\", "/")
										: file.getAbsolutePath());
								if (tmpFile.contains(" ")) {
									tmpFile = tmpFile.replace(" ", "%20");
								}
								jarFiles[i++] = URI.create(tmpFile).toURL();
							}
							jarFolderPaths.put(childDir, jarFiles);
						}
					}
				}
			}
		}
	}

	/**
	 * On a cache miss, tries each folder with HDFSUtilImpl and caches the first one whose check
	 * succeeds. When no folder fits it returns null and caches nothing, so the next call probes
	 * again.
	 */
	public static HdfsType getHDFSSupportedJar(URI hostUri, String proxyUser, KerberosSecurity kerberosSecurity)
			throws Exception {
		if (hdfsTypeList.containsKey(hostUri.getHost())) {
			return hdfsTypeList.get(hostUri.getHost());
		}
		initHDFSSupportedAvailableJar();
		HDFSVersion version = null;
		for (String jarFolder : jarFolderPaths.keySet()) {
			if (jarFolder == null)
				continue;
			HDFSUtilAbstrct util = new HDFSUtilImpl(jarFolder);
			if (util.isHDFSVersionSupported(hostUri, proxyUser, kerberosSecurity)) {
				version = util.getHDFSVersion();
				log.debug("Supported HDFS Version::" + version);
				HdfsType hdfsType = new HdfsType(version, jarFolder);
				hdfsTypeList.put(hostUri.getHost(), hdfsType);
				return hdfsType;
			}
		}
		return null;

	}

	/**
	 * pigJarPath is set only on success, so a missing jar is reported again on every call.
	 */
	public static String getPigSupportedJar() throws Exception {

		if (pigJarPath == null) {
			synchronized (customLoaders) {
				if (pigJarPath == null) {
					final String childDir = "/modules/bigdata/hadoop/pig";
					final String parentDir = new File("").getAbsoluteFile().getParentFile().getAbsolutePath();
					final File[] files = new File(parentDir + childDir).listFiles(new FilenameFilter() {
						@Override
						public boolean accept(final File dir, final String name) {
							return name.endsWith(".jar");
						}
					});
					if (files == null || files.length <= 0) {
						throw new StageException("Could not locate PIG jar !!!");
					} else {
						// Takes the first .jar that listFiles returns, and File.listFiles gives no
						// order guarantee.
						pigJarPath = files[0].getAbsolutePath().contains("\\")
								? files[0].getAbsolutePath().replace("\\", "/")
								: files[0].getAbsolutePath();
					}
				}
			}
		}
		return pigJarPath;

	}

	public static String getPigUDFJar(HDFSVersion hdfsVersion) throws Exception {

		if (pigUDFJarsList.containsKey(hdfsVersion)) {
			return pigUDFJarsList.get(hdfsVersion);
		}
		synchronized (customLoaders) {

			String childDir = null;
			switch (hdfsVersion) {
			case HDFS1:
				childDir = "/modules/bigdata/hadoop/pig/hadoop1x";
				break;
			case HDFS2:
				childDir = "/modules/bigdata/hadoop/pig/hadoop2x";
				break;
			// Any other version leaves childDir null, and the concatenation below then appends the
			// text "null" to parentDir.
			default:
				break;
			}
			final String parentDir = new File("").getAbsoluteFile().getParentFile().getAbsolutePath();
			final File[] files = new File(parentDir + childDir).listFiles(new FilenameFilter() {
				@Override
				public boolean accept(final File dir, final String name) {
					return name.endsWith(".jar");
				}
			});
			if (files == null || files.length <= 0) {
				// On failure the shared pigUDFJarPaths list is replaced by an empty one, dropping
				// paths added for other versions, while pigUDFJarsList keeps its entries.
				pigUDFJarPaths = new ArrayList<>();
				throw new Exception("No Jar available under " + new File(parentDir + childDir).getAbsolutePath());
			} else {
				String tmpFile = files[0].getAbsolutePath().contains("\\")
						? files[0].getAbsolutePath().replace("\\", "/")
						: files[0].getAbsolutePath();

				if (pigUDFJarPaths == null) {
					pigUDFJarPaths = new ArrayList<>();
				}
				pigUDFJarPaths.add(tmpFile);
				pigUDFJarsList.put(hdfsVersion, tmpFile);
			}
		}

		return pigUDFJarsList.get(hdfsVersion);

	}
}
