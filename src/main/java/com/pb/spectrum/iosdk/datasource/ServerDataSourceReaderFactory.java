package com.pb.spectrum.iosdk.datasource;

/**
 * Extension of the {@link DataSourceReaderFactory} used to construct a reader and implements a
 * handshake method to determine if the configuration is suitable.
 */
public interface ServerDataSourceReaderFactory extends DataSourceReaderFactory {
	
	/**
	 * Indicates whether a given data source configuration can be handled by the factory.
	 * @param dataSourceReaderConfiguration {@link DataSourceReaderConfiguration}
	 * @return True or False
	 */
	boolean accepts(DataSourceReaderConfiguration dataSourceReaderConfiguration);

}
