package com.pb.spectrum.iosdk.datasource;

/**
 * Runtime Exception for DataSource Reader/Writer
 */
public class DataSourceRuntimeException extends RuntimeException{
	
	/**
	 * Carries checked reader and writer exceptions through interfaces that forbid them, such as
	 * Iterator.
	 */
	public DataSourceRuntimeException(Throwable t) {
		super(t);
	}
}
