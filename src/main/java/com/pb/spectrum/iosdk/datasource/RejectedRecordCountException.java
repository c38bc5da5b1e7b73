package com.pb.spectrum.iosdk.datasource;

/**
 * An exception to be thrown when the number 
 * of rejected records exceeds a configured number.
 */
public class RejectedRecordCountException extends RejectedRecordException {

	/**
	 * This is a subtype of RejectedRecordException, so a catch for it must come before one for the
	 * parent type.
	 */
	public RejectedRecordCountException(String message, Throwable cause) {
		super(message, cause);
	}

	public RejectedRecordCountException(String message) {
		super(message);
	}

	public RejectedRecordCountException(Throwable cause) {
		super(cause);
	}

}
