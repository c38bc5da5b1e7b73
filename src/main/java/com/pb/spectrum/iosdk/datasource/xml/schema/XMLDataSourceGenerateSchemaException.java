/*
 * Checked exception for failed schema generation, such as unsupported fields or an unknown design;
 * each constructor passes its message and cause straight to Exception.
 */
package com.pb.spectrum.iosdk.datasource.xml.schema;

/**
 * Exception class used in the Schema code.
 */
public class XMLDataSourceGenerateSchemaException extends Exception {

    public XMLDataSourceGenerateSchemaException(Throwable e) {
        super(e);
    }

    public XMLDataSourceGenerateSchemaException() {
        super();
    }

    public XMLDataSourceGenerateSchemaException(String message, Throwable cause) {
        super(message, cause);
    }

    public XMLDataSourceGenerateSchemaException(String msg) {
        super(msg);
    }

}
