package com.pb.spectrum.iosdk.datasource.stage;

import com.g1.dcg.stage.Settings;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfigurationProvider;

/**
 * The base settings interface for sink stages. All sinks must provide a data source
 * writer configuration.
 */
public interface SinkSettings extends Settings, DataSourceWriterConfigurationProvider {
}
