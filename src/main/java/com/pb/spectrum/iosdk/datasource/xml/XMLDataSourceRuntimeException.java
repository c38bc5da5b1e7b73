/*
 * A checked exception (it extends Exception) that the XML parser throws for schema mismatches and
 * stream errors, which parseRow wraps in DataSourceException.
 */
package com.pb.spectrum.iosdk.datasource.xml;

public class XMLDataSourceRuntimeException extends Exception {

    public XMLDataSourceRuntimeException() {
    }

    public XMLDataSourceRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public XMLDataSourceRuntimeException(String message) {
        super(message);
    }

    public XMLDataSourceRuntimeException(Throwable cause) {
        super(cause);
    }
}
