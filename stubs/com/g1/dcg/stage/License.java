/* Stand-in for the platform's licence: there is no licence server here, so every feature is refused. */
package com.g1.dcg.stage;

public class License {
    public void check(String feature) throws LicenseException {
        throw new LicenseException("No licence for feature " + feature);
    }

    public void increment(String feature) throws LicenseException {
        throw new LicenseException("No licence for feature " + feature);
    }
}
