/*
 * Declares the HDFS operations callers use, each (except getHDFSVersion) taking the target URI, a
 * proxy user and a KerberosSecurity, and each allowed to throw any exception. HDFSUtilImpl
 * implements it by forwarding each call, by name, to a plugin object loaded from a jar. The
 * interface also holds folder paths and protocol defaults as constants, which are implicitly
 * public, static and final.
 */
package com.pb.spectrum.iosdk.datasource.hdfs;

import java.net.URI;
import java.util.Map;

public interface HDFSUtilAbstrct
{
  static final String HDFS_PROTOCOL = "hdfs";
  /**
   * The default port is held as a String, not an int.
   */
  static final String HDFS_DEFAULT_PORT = "9000";
  static final String HADOOP1_JAR_FOLDER = "/modules/bigdata/hadoop/hadoop1x";
  static final String HADOOP2_JAR_FOLDER = "/modules/bigdata/hadoop/hadoop2x";
  static final String SPARK_JAR_FOLDER = "/modules/RemoteSparkComponent/jars";
  static final String SPARK_REMOTE_COMPONENT_FOLDER = "/modules/RemoteSparkComponent/lib";
  static final String PIG_JAR_FOLDER = "/modules/bigdata/hadoop/pig";
  /**
   * Both UDF folders nest under PIG_JAR_FOLDER, e.g. /modules/bigdata/hadoop/pig/hadoop2x.
   */
  static final String HADOOP1_PIGUDF_JAR_FOLDER=PIG_JAR_FOLDER+"/hadoop1x";
  static final String HADOOP2_PIGUDF_JAR_FOLDER=PIG_JAR_FOLDER+"/hadoop2x";
  
  public boolean isHDFSVersionSupported(URI hdfsLocation, String proxyuser, KerberosSecurity securityParams) throws Exception;
  public HDFSVersion getHDFSVersion() throws Exception;
  public boolean deleteFile(URI file, String proxyuser, KerberosSecurity securityParams) throws Exception;
  public boolean exists(URI file, String proxyuser, KerberosSecurity securityParams) throws Exception;
  public URI[] listFiles(URI path, String proxyuser, String filter, KerberosSecurity securityParams) throws Exception;
  public boolean rename(URI sourceFile, URI targetFile, String proxyuser, Map<String, String> properties, KerberosSecurity securityParams) throws Exception;
  public boolean mergeFiles(URI sourceDirectory, URI targetFile, String proxyuser, Map<String,String> properties, KerberosSecurity securityParams) throws Exception;
  public boolean deleteDirectory(URI directory, String proxyuser, KerberosSecurity securityParams) throws Exception;
}
