/*
 * Holds the feature name that the licensed sink and source pass to License.
 */
package com.pb.spectrum.iosdk.datasource.stage;

public interface LicensedStage
{
    String LICENSED_FEATURE = "ADI";
}
