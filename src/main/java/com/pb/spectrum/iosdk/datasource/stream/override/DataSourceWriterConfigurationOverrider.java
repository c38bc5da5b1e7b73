/*
 * Writer-side counterpart of the reader overrider. For a non-null schema URL and a
 * LineBasedStreamDataSourceWriterConfiguration, it unmarshals a
 * StreamDataSourceWriterConfiguration from the schema file. It then keeps the original's cache
 * sizes, output URL, compression flag and append flag. Unlike the reader version it carries over
 * no first record or row limit, since it copies only those five settings.
 */
package com.pb.spectrum.iosdk.datasource.stream.override;

import com.pb.spectrum.iosdk.datasource.DataSourceConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.stream.LineBasedStreamDataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.marshal.FileSchemaUnmarshaller;

import java.net.URL;

public class DataSourceWriterConfigurationOverrider extends DataSourceSchemaOverrider {

	/**
	 * Must yield a StreamDataSourceWriterConfiguration for the schema URL, or the cast in
	 * unmarshal throws ClassCastException.
	 */
	private FileSchemaUnmarshaller unmarshaller;

	public DataSourceWriterConfigurationOverrider(FileSchemaUnmarshaller unmarshaller) {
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
		// Both checks guard unmarshal, which casts the configuration to the line-based writer type
		// and hands the URL to the unmarshaller.
		return schemaUrl != null
				&& configuration instanceof LineBasedStreamDataSourceWriterConfiguration;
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

		LineBasedStreamDataSourceWriterConfiguration originalConfig = (LineBasedStreamDataSourceWriterConfiguration) config;

		StreamDataSourceWriterConfiguration overrideConfig = (StreamDataSourceWriterConfiguration) unmarshaller
				.unmarshal(schemaUrl);

		// make sure we don't override properties that come in the original
		// config
		overrideConfig.setExternalCacheSize(originalConfig.getExternalCacheSize());
		overrideConfig.setInternalCacheSize(originalConfig.getInternalCacheSize());
		overrideConfig.setUrl(originalConfig.getUrl());
		overrideConfig.setUseCompressedStream(originalConfig.isUseCompressedStream());
		// Append mode also comes from the original, so the schema file cannot switch an output
		// between appending and overwriting.
		overrideConfig.setAppend(originalConfig.isAppend());

		return overrideConfig;
	}
}
