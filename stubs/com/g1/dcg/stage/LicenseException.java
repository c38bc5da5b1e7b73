/* Stand-in for the platform's LicenseException. */
package com.g1.dcg.stage;

public class LicenseException extends StageException {
    public LicenseException(String message) {
        super(message);
    }
}
