package com.pb.spectrum.iosdk.datasource;

import com.g1.dcg.stage.DataMap;
import com.pb.spectrum.iosdk.datasource.jdbc.JdbcField;

import java.util.List;

/**
 * Abstraction of the reading aspects of an external datasource.
 */
public interface DataSourceReader extends AutoCloseable {

   /**
    * Used to initialise the reader.
    *
    * @throws DataSourceException An error has occurred initialising the datasource reader.
    */
   void init() throws DataSourceException;

   /**
    * Reads the next DataMap in the datasource.
    *
    * @return A DataMap containing the next records data or null if the datasource contains no more records.
    * @throws DataSourceException  An error has occurred reading from the datasource.
    * @throws RecordParseException An error occurred when parsing the data from the datasource.
    */
   DataMap read() throws DataSourceException, RecordParseException;
   
   /**
    * Cleans up any resources used by the reader.
    *
    * @throws DataSourceException An error had occurred closing the datasource reader.
    */
   void close() throws DataSourceException;

	/**
	 * Retrieves the schema of the Datasource Reader
	 * 
	 * @Return List<com.pb.spectrum.iosdk.datasource.jdbc.JdbcField>
	 * @throws DataSourceException An error had occurred getting the schema for the datasource reader.
	 */
   default List<JdbcField> getSchema() throws DataSourceException {
		// Readers without a schema return null here, not an empty list, so callers must check for
		// null.
		return null;
   }

}
