package com.pb.spectrum.iosdk.datasource;

/**
 * Defines an interface for converting between a {@link DataSourceReaderConfiguration} and a {@link DataSourceWriterConfiguration} 
 */
public interface DataSourceReaderConfigurationConverter {
	
	/**
	 * Converts a {@link DataSourceWriterConfiguration} to a {@link DataSourceReaderConfiguration}
	 * @param writerConfiguration
	 * @return {@link DataSourceReaderConfiguration}
	 */
	public DataSourceReaderConfiguration convert(DataSourceWriterConfiguration writerConfiguration);
	
	/**
	 * Indicates whether a given data source configuration can be converted to a {@link DataSourceReaderConfiguration}.
	 * 
	 * @param dataSourceConfiguration {@link DataSourceWriterConfiguration}
	 * @return True or False
	 */
	boolean accepts(DataSourceWriterConfiguration dataSourceConfiguration);
}
