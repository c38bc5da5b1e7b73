package com.pb.spectrum.iosdk.datasource;

import com.g1.dcg.stage.StageContext;

/**
 * Factory used to construct writers to write to external datasources.  The datasource configuration should be compatible 
 * with the {@link DataSourceProcessorConfigurationFactory} if used.
 */
public interface DataSourceWriterFactory {
	
	/**
	 * Creates a {@link DataSourceWriter}
	 * @param configuration {@link DataSourceWriterConfiguration} 
	 * @param stageContext {@link StageContext}
	 * @return {@link DataSourceWriter}
	 * @throws {@link DataSourceException}
	 */
	DataSourceWriter create(DataSourceWriterConfiguration configuration, StageContext stageContext) throws DataSourceException;
	
}
