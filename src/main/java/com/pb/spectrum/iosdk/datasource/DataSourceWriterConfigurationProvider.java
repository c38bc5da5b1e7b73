package com.pb.spectrum.iosdk.datasource;

/**
 * A component which provides access to a DataSourceWriterConfiguration. 
 * 
 */
public interface DataSourceWriterConfigurationProvider {
	
	/**
	 * Provides the {@link DataSourceWriterConfiguration}
	 * @return {@link DataSourceWriterConfiguration}
	 */
	DataSourceWriterConfiguration getWriterConfiguration();

}
