/*
 * Sink base that checks and increments the license for the feature named in LicensedStage; License
 * calls report failure as LicenseException.
 */
package com.pb.spectrum.iosdk.datasource.stage;

import com.g1.dcg.stage.License;
import com.g1.dcg.stage.LicenseException;

public abstract class LicensedSink extends Sink {
	@Override
	public void checkLicense(final License lic) throws LicenseException {
		lic.check(LicensedStage.LICENSED_FEATURE);
	}

	@Override
	public void incrementLicense(final License lic) throws LicenseException {
		lic.increment(LicensedStage.LICENSED_FEATURE);
	}
}
