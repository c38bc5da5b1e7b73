/*
 * Checked exception raised by override validation rules; DataSourceSchemaOverrider wraps it in
 * DataSourceException.
 */
package com.pb.spectrum.iosdk.datasource.stream.override.validation;

public class SchemaOverrideException extends Exception {

	public SchemaOverrideException(String message) {
		super(message);
	}

	public SchemaOverrideException(String message, Throwable cause) {
		super(message, cause);
	}

	public SchemaOverrideException(Throwable cause) {
		super(cause);
	}

}
