/*
 * Builds an HDFSFileServerClient by loading a fixed plugin class from the given jar through
 * CustomHadoopJarLoader and calling that class's constructor that takes a URL.
 */
package com.pb.spectrum.iosdk.datasource.hdfs.fileserver;

import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;

import java.lang.reflect.Constructor;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HDFSFileServerClientUtil
{
  private static final Log log = LogFactory.getLog(HDFSFileServerClientUtil.class);
	  
  public static HDFSFileServerClient getHDFSClient(String jarPath, URL url) throws Exception
  {
    String fileServerClass = "com.pb.spectrum.hadoop.hdfs.fileserver.HDFSClient";
    Object hdfsClient = null;
    try
    {
      CustomHadoopJarLoader  loadedClasses =CustomHadoopJarLoader.getInstance(jarPath);
      Class<?> classObj = loadedClasses.getClassObject(fileServerClass);
      Constructor<?> constructor = classObj.getConstructor(URL.class);
      hdfsClient = constructor.newInstance(url);
      // The cast succeeds only if the loaded class implements HDFSFileServerClient as seen by this
      // class's loader; otherwise the ClassCastException lands in the catch below.
      return (HDFSFileServerClient) hdfsClient;
    }
    catch (Exception ex)
    {
      // Failures are printed, logged and then rethrown unchanged, so callers still receive the
      // original exception.
      ex.printStackTrace();
      log.error("error hdfsfileserverClientUtil   " + ex);
      throw ex;
    }
  }
  
}
