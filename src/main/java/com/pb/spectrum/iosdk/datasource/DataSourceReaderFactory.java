package com.pb.spectrum.iosdk.datasource;

import com.g1.dcg.stage.StageContext;

/**
 * Factory used to construct a readers to read from external datasources.  The datasource configuration should be 
 * compatible with the {@link DataSourceProcessorConfigurationFactory} if used.
 */
public interface DataSourceReaderFactory {
	
	/**
	 * Creates a {@link DataSourceReader}
	 * @param configuration {@link DataSourceReaderConfiguration}
	 * @param stageContext {@link StageContext}
	 * @return {@link DataSourceReader}
	 * @throws {@link DataSourceException}
	 */
	DataSourceReader create(DataSourceReaderConfiguration configuration, StageContext stageContext) throws DataSourceException;
	
}
