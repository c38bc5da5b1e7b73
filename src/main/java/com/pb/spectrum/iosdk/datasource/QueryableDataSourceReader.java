package com.pb.spectrum.iosdk.datasource;

import java.util.Map;

/**
 * Datasources implementing this can be dynamically queried.
 */
public interface QueryableDataSourceReader extends DataSourceReader {

   /**
    * Query the datasource with the specified field/value pairs
    *
    * @param searchValues Field/Value pairs to be used to query the datasource
    * @throws DataSourceException An error has occurred initialising the query datasource reader.
    */
   void query(Map searchValues) throws DataSourceException;

}
