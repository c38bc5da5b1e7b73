package com.pb.spectrum.iosdk.datasource.stream.formatter;

import java.io.IOException;

/**
 * The Class RecordFormatException.
 */
public class RecordFormatException extends IOException {
	
	/**
	 * Instantiates a new record format exception.
	 *
	 * @param throwable the throwable
	 */
	public RecordFormatException(Throwable throwable) {
		// Because this is an IOException, it can be thrown wherever I/O failures are declared. The
		// cause carries the original failure.
		super(throwable);
	}
}
