package com.pb.spectrum.iosdk.datasource;

/**
 * A component which provides access to a DataSourceReaderConfiguration. 
 * 
 */
public interface DataSourceReaderConfigurationProvider {
	
	/**
	 * Provides a {@link DataSourceReaderConfiguration}
	 * @return {@link DataSourceReaderConfiguration}
	 */
	public DataSourceReaderConfiguration getReaderConfiguration();

}
