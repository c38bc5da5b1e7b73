/*
 * Mutable holder for a keytab path and a namenode principal, passed as the last argument to the
 * HDFS operations; both stay null until set.
 */
package com.pb.spectrum.iosdk.datasource.hdfs;

public class KerberosSecurity
{
  private String keytabPath;
  private String namenodePrincipal;
  
  public KerberosSecurity() {}

  public String getKeytabPath()
  {
    return keytabPath;
  }
  public void setKeytabPath(String keytabPath)
  {
    this.keytabPath = keytabPath;
  }
  public String getNamenodePrincipal()
  {
    return namenodePrincipal;
  }
  public void setNamenodePrincipal(String namenodePrincipal)
  {
    this.namenodePrincipal = namenodePrincipal;
  }
}
