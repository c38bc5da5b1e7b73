/*
 * SQL command settings where the main and post-SQL statement getters always return null.
 */
package com.pb.spectrum.iosdk.datasource.sqlcommand;

public class PreSQLCommandConfiguration extends SQLCommandConfiguration{

	@Override
	public String getSqlStatement() {
		return null;
	}

	@Override
	public String getPostSQLStatement() {
		return null;
	}	
	
}
