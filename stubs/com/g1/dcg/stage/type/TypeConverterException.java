/* Stand-in for the platform's TypeConverterException. */
package com.g1.dcg.stage.type;

public class TypeConverterException extends Exception {
    public TypeConverterException(String message) {
        super(message);
    }

    public TypeConverterException(String message, Throwable cause) {
        super(message, cause);
    }
}
