package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.DataSourceReader;

import java.io.Serializable;
import java.util.List;

/**
 * Helper interface for reading and parsing data from an input stream.  Any object implementing this interface
 * will have the ability to read in an InputStream of data and parse it into a DataMap or List of Serializable objects.
 */
public interface StreamDataSourceReader extends DataSourceReader {

    /**
     * Parse the Input stream into the specified object.
     *
     * @return List of the parsed data
     * @throws DataSourceException
     */
    List< Serializable > parse() throws DataSourceException;

}
