/*
 * Builds a replacement reader configuration from a schema file while keeping the original's
 * runtime settings. accepts requires a non-null schema URL and a
 * LineBasedStreamDataSourceReaderConfiguration. The inherited override method calls unmarshal,
 * which reads the schema through the injected unmarshaller, copies settings across and then lets
 * the base class check field types. unmarshal casts without checking, so override should only get
 * inputs that accepts approved; anything else ends in a ClassCastException.
 */
package com.pb.spectrum.iosdk.datasource.stream.override;

import com.pb.spectrum.iosdk.datasource.DataSourceConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.stream.LineBasedStreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.marshal.FileSchemaUnmarshaller;

import java.net.URL;

public class DataSourceReaderConfigurationOverrider extends DataSourceSchemaOverrider {

	/**
	 * Used only in unmarshal; what it returns for the schema URL must be a
	 * StreamDataSourceReaderConfiguration or the cast there fails.
	 */
	private FileSchemaUnmarshaller unmarshaller;

	public DataSourceReaderConfigurationOverrider(FileSchemaUnmarshaller unmarshaller) {

		this.unmarshaller = unmarshaller;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.pb.spectrum.iosdk.datasource.stream.override.
	 * DataSourceSchemaOverrider#accepts(com.pb.spectrum.iosdk.datasource.
	 * DataSourceConfiguration, java.net.URL)
	 */
	@Override
	public boolean accepts(DataSourceConfiguration configuration, URL schemaUrl) {
		// Both checks guard unmarshal, which casts the configuration to the line-based type and
		// passes the URL to the unmarshaller.
		return schemaUrl != null
				&& configuration instanceof LineBasedStreamDataSourceReaderConfiguration;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.pb.spectrum.iosdk.datasource.stream.override.
	 * DataSourceSchemaOverrider#unmarshal
	 * (com.pb.spectrum.iosdk.datasource.DataSourceConfiguration, java.net.URL)
	 */
	@Override
	protected DataSourceConfiguration unmarshal(DataSourceConfiguration config, URL schemaUrl)
			throws DataSourceException {

		LineBasedStreamDataSourceReaderConfiguration originalConfig = (LineBasedStreamDataSourceReaderConfiguration) config;

		StreamDataSourceReaderConfiguration overrideConfig = (StreamDataSourceReaderConfiguration) unmarshaller
				.unmarshal(schemaUrl);

		// make sure we don't override properties that come in the original
		// config
		overrideConfig.setExternalCacheSize(originalConfig.getExternalCacheSize());
		// Whatever the schema file held for these six settings is replaced with the original's
		// values.
		overrideConfig.setInternalCacheSize(originalConfig.getInternalCacheSize());
		overrideConfig.setFirstRecord(originalConfig.getFirstRecord());
		overrideConfig.setMaxRows(originalConfig.getMaxRows());
		overrideConfig.setUrl(originalConfig.getUrl());
		overrideConfig.setUseCompressedStream(originalConfig.isUseCompressedStream());

		// The result is the unmarshalled object, not the original; the original is only read here.
		return overrideConfig;
	}
}
