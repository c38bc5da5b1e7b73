package com.pb.spectrum.iosdk.datasource;

/**
 * Names of the data types a field can have.
 */
public interface TypeConstant {
	/**
	 * Interface fields are implicitly public static final constants.
	 */
	String DATE = "date";
	String DATETIME = "datetime";
	String TIME = "time";
}
