/*
 * SQL command settings where the pre-SQL and main statement getters always return null.
 */
package com.pb.spectrum.iosdk.datasource.sqlcommand;

public class PostSQLCommandConfiguration extends SQLCommandConfiguration{

	@Override
	public String getPreSQLStatement() {
		return null;
	}
	
	@Override
	public String getSqlStatement() {
		return null;
	}
}
