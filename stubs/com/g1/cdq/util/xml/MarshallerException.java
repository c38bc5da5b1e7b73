/* Stand-in for the platform's MarshallerException. */
package com.g1.cdq.util.xml;

public class MarshallerException extends Exception {
    public MarshallerException(String message, Throwable cause) {
        super(message, cause);
    }
}
