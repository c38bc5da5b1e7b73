/*
 * Turns validated file-schema XML into a writer configuration by running the shared conversion
 * with the writer stylesheet and casting the result, then replaces a null sort-column list with an
 * empty one.
 */
package com.pb.spectrum.iosdk.datasource.stream.marshal;

import com.pb.spectrum.iosdk.datasource.DataSourceConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceWriterConfiguration;

import java.util.ArrayList;

public class FileSchemaWriterUnmarshaller extends FileSchemaUnmarshaller {
    private static final String WRITER_XSLT_PATH = "com/pb/spectrum/platform/server/common/datasource/data_source_writer_configuration.xslt";

    @Override
    public DataSourceConfiguration unmarshal(String xml) throws DataSourceException {
        StreamDataSourceWriterConfiguration config = (StreamDataSourceWriterConfiguration) createDataSourceConfiguration(xml, WRITER_XSLT_PATH);
        // Every returned writer configuration thus carries a non-null sort-column list, empty when
        // none was given.
        if (config.getSortColumns() == null)
            config.setSortColumns(new ArrayList<>());
        return config;
    }
}
