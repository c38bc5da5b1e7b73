/*
 * Immutable pairing of an HDFS version with a jar folder path, both fixed at construction.
 */
package com.pb.spectrum.iosdk.datasource.hdfs;

public class HdfsType
{
  private final HDFSVersion version;
  private final String jar;

  public HdfsType(HDFSVersion version, String jarFolder)
  {
    this.version = version;
    jar = jarFolder;
  }

  public HDFSVersion getVersion()
  {
	  return version;
  }

  public String getJarFolder()
  {
	  return jar;
  }
}
