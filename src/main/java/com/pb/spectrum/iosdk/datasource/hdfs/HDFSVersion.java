/*
 * Names the two HDFS generations that getHDFSVersion can report.
 */
package com.pb.spectrum.iosdk.datasource.hdfs;

public enum HDFSVersion
{
  HDFS1,
  HDFS2;
}
