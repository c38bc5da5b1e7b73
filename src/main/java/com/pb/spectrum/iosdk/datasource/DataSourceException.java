package com.pb.spectrum.iosdk.datasource;

/**
 * Thrown when a data source cannot be initialised, read, written or closed.
 */
public class DataSourceException extends Exception {

	/**
	 * This is a checked exception, so callers must catch it or declare it.
	 */
	public DataSourceException(String message) {
		super(message);
	}

	public DataSourceException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * The message becomes the cause's toString(), as Throwable(Throwable) does.
	 */
	public DataSourceException(Throwable cause) {
		super(cause);
	}
}
