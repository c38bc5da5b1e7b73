package com.pb.spectrum.iosdk.datasource;

/**
 * An exception to be thrown when the Parameter Record Count is invalid.
 * This should be thrown when the read operation is ended.
 */
public class RejectedRecordParameterException extends RejectedRecordException {

	/**
	 * This is a subtype of RejectedRecordException, so handlers of the parent type also catch it.
	 */
	public RejectedRecordParameterException(String message, Throwable cause) {
		super(message, cause);
	}

	public RejectedRecordParameterException(String message) {
		super(message);
	}

	public RejectedRecordParameterException(Throwable cause) {
		super(cause);
	}
	
}
