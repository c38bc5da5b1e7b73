/* Stand-in for the platform's StageException. */
package com.g1.dcg.stage;

public class StageException extends Exception {
    public StageException(String message) {
        super(message);
    }

    public StageException(Throwable cause) {
        super(cause);
    }
}
