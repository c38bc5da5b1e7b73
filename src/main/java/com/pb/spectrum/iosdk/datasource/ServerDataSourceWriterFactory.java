package com.pb.spectrum.iosdk.datasource;

/**
 * Extension of the {@link DataSourceWriterFactory} used to construct a writer and implements a
 * handshake method to determine if the configuration is suitable.
 */
public interface ServerDataSourceWriterFactory extends DataSourceWriterFactory {
	
	/**
	 * Indicates whether a given data source configuration can be handled by the factory.
	 * @param dataSourceWriterConfiguration {@link DataSourceWriterConfiguration}
	 * @return True or False
	 */
	boolean accepts(DataSourceWriterConfiguration dataSourceWriterConfiguration);
}
