/*
 * Checked exception with the four standard Exception constructors and no extra state, so any
 * method throwing it must declare it and callers must handle it.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

/**
 * HiveConfigurationException signals an invalid Hive configuration.
 */
public class HiveConfigurationException extends Exception {

    public HiveConfigurationException() {
        super();
    }

    public HiveConfigurationException(String message) {
        super(message);
    }

    public HiveConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

    public HiveConfigurationException(Throwable cause) {
        super(cause);
    }

}
