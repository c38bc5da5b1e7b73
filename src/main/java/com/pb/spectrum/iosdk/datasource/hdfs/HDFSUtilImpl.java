/*
 * Implements the HDFS operations by reflection. The constructor gets a CustomHadoopJarLoader for
 * the given jar, loads a plugin class by a fixed name and builds one instance of it. Each method
 * then hands loader.invokeMethod the method name, an array of parameter types and the arguments,
 * and casts the result back. The plugin methods are identified only by these strings and arrays,
 * so any rename or signature change in the plugin must be mirrored here. The loader, class and
 * instance are set once and shared by all calls.
 */
package com.pb.spectrum.iosdk.datasource.hdfs;

import java.net.URI;
import java.util.Map;

public class HDFSUtilImpl implements HDFSUtilAbstrct
{
  protected final Object obj;
  protected final Class<?> c;
  protected CustomHadoopJarLoader loader=null;
        
  public HDFSUtilImpl(String jar) throws ClassNotFoundException, InstantiationException, IllegalAccessException
  {
    loader = CustomHadoopJarLoader.getInstance(jar);
    String className="com.pb.spectrum.hadoop.hdfs.util.HDFSUtilImplPlugin";
    c = loader.getClassObject(className);
    // newInstance needs an accessible no-argument constructor on the plugin class, hence the
    // declared InstantiationException and IllegalAccessException.
    obj = c.newInstance();
  }
  
  @Override
  public boolean isHDFSVersionSupported(URI hdfsLocation, String proxyuser, KerberosSecurity securityParams) throws Exception
  {    
    // The cast to Boolean is auto-unboxed to boolean, so a null result from the plugin would throw
    // NullPointerException.
    return (Boolean)loader.invokeMethod(c, obj, "isHDFSVersionSupported",new Class[] { URI.class, String.class, KerberosSecurity.class }, hdfsLocation, proxyuser, securityParams);
  }

  @Override
  public HDFSVersion getHDFSVersion() throws Exception
  {
    // The empty type array means the plugin's getHDFSVersion takes no arguments.
    return (HDFSVersion)loader.invokeMethod(c, obj, "getHDFSVersion",new Class[] {});
  }

  @Override
  public boolean deleteFile(URI file, String proxyuser, KerberosSecurity securityParams) throws Exception
  {
    return (Boolean)loader.invokeMethod(c, obj, "deleteFile",new Class[] { URI.class, String.class, KerberosSecurity.class }, file, proxyuser, securityParams);
  }

  @Override
  public boolean exists(URI file, String proxyuser, KerberosSecurity securityParams) throws Exception
  {
    return (Boolean)loader.invokeMethod(c, obj, "exists",new Class[] { URI.class, String.class, KerberosSecurity.class }, file, proxyuser, securityParams);
  }

  @Override
  public URI[] listFiles(URI path, String proxyuser, String filter, KerberosSecurity securityParams) throws Exception
  {
    // The filter is passed through as a plain String, between the proxy user and the security
    // settings.
    return (URI[])loader.invokeMethod(c, obj, "listFiles",new Class[] { URI.class, String.class, String.class, KerberosSecurity.class }, path, proxyuser, filter, securityParams);
  }

  @Override
  public boolean rename(URI sourceFile, URI targetFile, String proxyuser, Map<String, String> properties, KerberosSecurity securityParams) throws Exception
  {
    // Map.class is used because generics are erased, so the plugin's rename must declare a Map
    // parameter rather than a concrete map type.
    return (Boolean)loader.invokeMethod(c, obj, "rename",new Class[] { URI.class,URI.class, String.class, Map.class, KerberosSecurity.class }, sourceFile, targetFile, proxyuser, properties, securityParams);
  }

  @Override
  public boolean mergeFiles(URI sourceDirectory, URI targetFile, String proxyuser, Map<String, String> properties, KerberosSecurity securityParams) throws Exception
  {
    return (Boolean)loader.invokeMethod(c, obj, "mergeFiles",
          new Class[] { URI.class,URI.class, String.class, Map.class, KerberosSecurity.class }, sourceDirectory, targetFile, proxyuser, properties, securityParams);
  }

  @Override
  public boolean deleteDirectory(URI directory, String proxyuser, KerberosSecurity securityParams) throws Exception
  {
    return (Boolean)loader.invokeMethod(c, obj, "deleteDirectory",new Class[] { URI.class, String.class, KerberosSecurity.class }, directory, proxyuser, securityParams);
  }

  
}
