/*
 * Turns validated file-schema XML into a reader configuration by running the shared conversion
 * with the reader stylesheet and casting the result, then replaces a null sort-column list with an
 * empty one.
 */
package com.pb.spectrum.iosdk.datasource.stream.marshal;

import com.pb.spectrum.iosdk.datasource.DataSourceConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;

import java.util.ArrayList;

public class FileSchemaReaderUnmarshaller extends FileSchemaUnmarshaller {

    private static final String READER_XSLT_PATH = "com/pb/spectrum/platform/server/common/datasource/data_source_reader_configuration.xslt";

    @Override
    public DataSourceConfiguration unmarshal(String xml) throws DataSourceException {
        DataSourceReaderConfiguration config = (DataSourceReaderConfiguration) createDataSourceConfiguration(xml, READER_XSLT_PATH);
        // Every returned reader configuration thus has a non-null sort-column list, empty when
        // none was given.
        if (config.getSortColumns() == null) {
            config.setSortColumns(new ArrayList<>());
        }
        return config;
    }
}
