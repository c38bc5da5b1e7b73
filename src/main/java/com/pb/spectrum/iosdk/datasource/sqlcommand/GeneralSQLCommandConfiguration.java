/*
 * SQL command settings whose pre-SQL statement always reads as null.
 */
package com.pb.spectrum.iosdk.datasource.sqlcommand;

public class GeneralSQLCommandConfiguration extends SQLCommandConfiguration{

	@Override
	public String getPreSQLStatement() {
		return null;
	}
		
}
