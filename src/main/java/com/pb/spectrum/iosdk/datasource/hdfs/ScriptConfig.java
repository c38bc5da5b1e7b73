/*
 * Immutable set of job settings, each given once to the constructor and read back through getters.
 * Nothing is validated, so null values pass straight through to whoever reads them.
 */
package com.pb.spectrum.iosdk.datasource.hdfs;

import java.io.File;

public class ScriptConfig
{
  private final String query;
  private final File registerJar;
  private final String proxyuser;
  /**
   * Not a constructor argument: it is always 1, so getParallel returns 1 for every instance.
   */
  private final int parallel = 1;
  private final String jobName;
  private final String variableID;
  private final String outputFolder;
  private final String delimiter;
  
  public ScriptConfig(String query, File registerJar, String proxyuser, String jobName, String variableID, String outputFolder, String delimiter)
  {
    this.query = query;
    this.registerJar = registerJar;
    this.proxyuser = proxyuser;
    this.jobName = jobName;
    this.variableID = variableID;
    this.outputFolder = outputFolder;
    this.delimiter = delimiter;
  }

  public String getQuery()
  {
    return query;
  }

  public File getRegisterJar()
  {
    return registerJar;
  }

  public String getProxyuser()
  {
    return proxyuser;
  }

  public int getParallel()
  {
    return parallel;
  }
  
  public String getJobName()
  {
    return jobName;
  }

  public String getVariableID()
  {
    return variableID;
  }
  
  public String getOutputFolder()
  {
    return outputFolder;
  }
  
  public String getDelimiter()
  {
    return delimiter;
  }
}
