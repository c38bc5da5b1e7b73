package com.pb.spectrum.iosdk.datasource;

import java.util.Map;

/**
 * An exception to be thrown when a bad/duplicate record is encountered.
 */
public class RejectedRecordException extends DataSourceException {
	
	private RejectedRecordException nextException;
	/**
	 * Stays null until setExceptionData is called.
	 */
	private Map exceptionData;

	public RejectedRecordException(String message) {
		super(message);
	}

	public RejectedRecordException(String message, Throwable cause) {
		super(message, cause);
	}

	public RejectedRecordException(Throwable cause) {
		super(cause);
	}

	/**
	 * Retrieves the next exception in the chain.
	 * 
	 * @return {@link #nextException} {@link RejectedRecordException}
	 */
	public RejectedRecordException getNextException(){
		return this.nextException;
	}

	/**
	 * Adds an exception to the end of the chain.
	 * 
	 * @param {@link RejectedRecordException}
	 */
	public void setNextException(RejectedRecordException nextException) {
		// Sets only the direct link and replaces any existing one. A longer chain is built by
		// setting the link on its last element.
		this.nextException = nextException;
	}

	/**
	 * Returns the data related to this exception.
	 * 
	 * @return {@link Map}
	 */
	public Map getExceptionData() {
		return exceptionData;
	}

	/**
	 * Sets data related to this exception.
	 * 
	 * @param {@link Map}
	 */
	public void setExceptionData(Map exceptionData) {
		this.exceptionData = exceptionData;
	}


}
