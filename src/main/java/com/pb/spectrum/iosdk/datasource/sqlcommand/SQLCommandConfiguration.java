package com.pb.spectrum.iosdk.datasource.sqlcommand;

import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.StageOption;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Configuration class that defines all design time/runtime attributes
 * 
 *
 */

@XmlRootElement
@XmlType(name = "SQLCommandConfiguration", namespace = "http://sqlcommand.datasource.common.server.platform.spectrum.pb.com")
@XmlAccessorType(XmlAccessType.FIELD)
public class SQLCommandConfiguration extends DataSourceWriterConfiguration
{
	/**
	 * Field access means JAXB binds the fields directly. Subclasses that override getters to
	 * return null still marshal the stored values. Changing serialVersionUID breaks deserializing
	 * data written under the old value.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * No range checks are made. Any int, including zero or a negative value, is stored as given.
	 */
	private int batchSize;
	private int transactionProcessing;
	private int errorCount;
	private String connectionName;
	private String sqlStatement;
	private String preSQLStatement;
	private String postSQLStatement;
	private boolean batchTransaction;
	private boolean ignoreError;
	private boolean autoCommitPreSQL;
	private boolean autoCommitPostSQL;
	/**
	 * The array is stored and returned as the same reference. Changes a caller makes to its
	 * elements show through.
	 */
	private StageOption[] stageOptions;

	/**
	 * Gets the value of batchSize property
	 */
	public int getBatchSize() 
	{
		return batchSize;
	}
	
	/**
	 * Sets the value of batchSize property
	 */
	public void setBatchSize(int batchSize) 
	{
		this.batchSize = batchSize;
	}
	
	/**
	 * Gets the value of transactionProcessing property
	 */
	public int getTransactionProcessing() 
	{
		return transactionProcessing;
	}
	
	/**
	 * Sets the value of transactionProcessing property
	 */
	public void setTransactionProcessing(int transactionProcessing) 
	{
		this.transactionProcessing = transactionProcessing;
	}
	
	/**
	 * Gets the value of errorCount property
	 */
	public int getErrorCount() 
	{
		return errorCount;
	}
	
	/**
	 * Sets the value of errorCount property
	 */
	public void setErrorCount(int errorCount) 
	{
		this.errorCount = errorCount;
	}
	
	/**
	 * Gets the value of connectionName property
	 */
	public String getConnectionName() 
	{
		return connectionName;
	}
	
	/**
	 * Sets the value of connectionName property
	 */
	public void setConnectionName(String connectionName) 
	{
		this.connectionName = connectionName;
	}
	
	/**
	 * Gets the value of sqlStatement property
	 */
	public String getSqlStatement() 
	{
		// PreSQLCommandConfiguration and PostSQLCommandConfiguration override this to return null.
		return sqlStatement;
	}
	
	/**
	 * Sets the value of sqlStatement property
	 */
	public void setSqlStatement(String sqlStatement) 
	{
		this.sqlStatement = sqlStatement;
	}
	
	/**
	 * Gets the value of preSQLStatement property
	 */
	public String getPreSQLStatement() 
	{
		// GeneralSQLCommandConfiguration and PostSQLCommandConfiguration override this to return
		// null.
		return preSQLStatement;
	}
	
	/**
	 * Sets the value of preSQLStatement property
	 */
	public void setPreSQLStatement(String preSQLStatement) 
	{
		this.preSQLStatement = preSQLStatement;
	}
	
	/**
	 * Gets the value of postSQLStatement property
	 */
	public String getPostSQLStatement() 
	{
		// PreSQLCommandConfiguration overrides this to return null.
		return postSQLStatement;
	}
	
	/**
	 * Sets the value of postSQLStatement property
	 */
	public void setPostSQLStatement(String postSQLStatement) 
	{
		this.postSQLStatement = postSQLStatement;
	}
	
	/**
	 * Gets the value of batchTransaction property
	 */
	public boolean isBatchTransaction() 
	{
		return batchTransaction;
	}
	
	/**
	 * Sets the value of batchTransaction property
	 */
	public void setBatchTransaction(boolean batchTransaction) 
	{
		this.batchTransaction = batchTransaction;
	}
	
	/**
	 * Gets the value of ignoreError property
	 */
	public boolean isIgnoreError() 
	{
		return ignoreError;
	}
	
	/**
	 * Sets the value of ignoreError property
	 */
	public void setIgnoreError(boolean ignoreError) 
	{
		this.ignoreError = ignoreError;
	}
	
	/**
	 * Gets the value of autoCommitPreSQL property
	 */
	public boolean isAutoCommitPreSQL() 
	{
		return autoCommitPreSQL;
	}
	
	/**
	 * Sets the value of autoCommitPreSQL property
	 */
	public void setAutoCommitPreSQL(boolean autoCommitPreSQL) 
	{
		this.autoCommitPreSQL = autoCommitPreSQL;
	}
	
	/**
	 * Gets the value of autoCommitPostSQL property
	 */
	public boolean isAutoCommitPostSQL() 
	{
		return autoCommitPostSQL;
	}
	
	/**
	 * Sets the value of autoCommitPostSQL property
	 */
	public void setAutoCommitPostSQL(boolean autoCommitPostSQL) 
	{
		this.autoCommitPostSQL = autoCommitPostSQL;
	}
	
	/**
	 * Gets the value of stageOptions property
	 */
	public StageOption[] getStageOptions() 
	{
		return stageOptions;
	}
	
	/**
	 * Sets the value of stageOptions property
	 */
	public void setStageOptions(StageOption[] stageOptions) 
	{
		this.stageOptions = stageOptions;
	}
}
