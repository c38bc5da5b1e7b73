package com.pb.spectrum.iosdk.datasource.stream.preview;

import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReaderConfiguration;

import java.io.Serializable;
import java.util.List;

/**
 * Supplies sample records from a stream data source for preview. Each inner list holds one
 * record's field values.
 */
public interface StreamDataSourcePreviewProvider {
    /**
     * Returns set of fields.
     * @param config   The configuration.
     * @return Set of fields
     * @throws com.pb.spectrum.iosdk.datasource.DataSourceException on parse error
     */
    List<List<Serializable>> getPreviewRecords(StreamDataSourceReaderConfiguration config) throws DataSourceException;

    /**
     * @param config A configuration for reading from the data source.
     * @param firstRowHader Whether the first row holds the column names.
     * @return Set of fields name with actual values
     * @throws DataSourceException
     */
    List<List<Serializable>> getPreviewRecordsWithColumnHeaders(StreamDataSourceReaderConfiguration config, Boolean firstRowHader) throws DataSourceException;
}
