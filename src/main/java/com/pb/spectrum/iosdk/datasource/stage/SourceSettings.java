package com.pb.spectrum.iosdk.datasource.stage;

import com.g1.dcg.stage.MaxRows;
import com.g1.dcg.stage.Settings;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfigurationProvider;

/**
 * The base interface for source stage settings. Includes a reader configuration
 * provider and a row limit setting.
 */
public interface SourceSettings extends Settings, MaxRows, DataSourceReaderConfigurationProvider {
}
