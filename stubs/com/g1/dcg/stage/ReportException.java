/* Stand-in for the platform's ReportException. */
package com.g1.dcg.stage;

public class ReportException extends Exception {
    public ReportException(String message) {
        super(message);
    }

    public ReportException(Throwable cause) {
        super(cause);
    }
}
