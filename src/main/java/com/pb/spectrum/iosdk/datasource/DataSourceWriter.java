package com.pb.spectrum.iosdk.datasource;

import com.g1.dcg.stage.DataMap;

/**
 * Abstraction of the writing aspects of an external datasource.
 */
public interface DataSourceWriter {
	
	/**
     * Used to initialise the writer.
     * 
     * @throws DataSourceException An error has occurred initialising the datasource writer.
     */
	void init() throws DataSourceException;
	
    /**
     * Writes the given DataMap to the datasource.
     * 
     * @param dataMap {@link DataMap}
     * @throws DataSourceException An error has occured writing to the datasource.
     */
    void write(DataMap dataMap) throws DataSourceException;

    /**
     * Cleans up any resources used by the writer.
     * 
     * @throws DataSourceException An error had occurred closing the datasource writer.
     */
    void close() throws DataSourceException;

}
