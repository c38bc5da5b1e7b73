/*
 * Builds a reader configuration for XML data from a writer configuration, so that the written
 * output can be read back. Location, encoding, cache, sort, compression and field settings are
 * carried over. Preview is turned off, validation is turned on, reading starts at record 0 and the
 * column count is enforced. Callers are expected to check accepts before calling convert.
 */
package com.pb.spectrum.iosdk.datasource.stream.xml;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfigurationConverter;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;

/**
 * Converts {@link XMLDataSourceWriterConfiguration} to its corresponding
 * {@link XMLDataSourceReaderConfiguration}.
 *
 */
public class XMLDataSourceReaderConfigurationConverter implements DataSourceReaderConfigurationConverter {

    @Override
    public DataSourceReaderConfiguration convert(DataSourceWriterConfiguration dataSourceWriterConfiguration) {
        // A writer configuration of any other type throws ClassCastException here.
        XMLDataSourceWriterConfiguration writerConfiguration = (XMLDataSourceWriterConfiguration) dataSourceWriterConfiguration;
        XMLDataSourceReaderConfiguration dataSourceReaderConfiguration = new XMLDataSourceReaderConfiguration();

        dataSourceReaderConfiguration.setHost(writerConfiguration.getHost());
        dataSourceReaderConfiguration.setPath(writerConfiguration.getPath());
        dataSourceReaderConfiguration.setPort(writerConfiguration.getPort());
        dataSourceReaderConfiguration.setPreview(false);
        dataSourceReaderConfiguration.setPreviewFieldXPath(null);
        dataSourceReaderConfiguration.setProtocol(writerConfiguration.getProtocol());
        dataSourceReaderConfiguration.setSchemaEncoding(writerConfiguration.getSchemaEncoding());
        dataSourceReaderConfiguration.setSchemaUrl(writerConfiguration.getSchemaUrl());
        // Schema path, port and protocol come from the URL, while the schema host comes from the
        // writer's own property; without a URL, all four stay unset. URL.getPort yields -1 when
        // the URL has no explicit port.
        if(writerConfiguration.getSchemaUrl()!= null) {
            dataSourceReaderConfiguration.setSchemaPath(writerConfiguration.getSchemaUrl().getPath());
            dataSourceReaderConfiguration.setSchemaHost(writerConfiguration.getSchemaHost());
            dataSourceReaderConfiguration.setSchemaPort(writerConfiguration.getSchemaUrl().getPort());
            dataSourceReaderConfiguration.setSchemaProtocol(writerConfiguration.getSchemaUrl().getProtocol());
        }
        dataSourceReaderConfiguration.setValidate(true);
        dataSourceReaderConfiguration.setEncoding(writerConfiguration.getEncoding());
        dataSourceReaderConfiguration.setExternalCacheSize(writerConfiguration.getExternalCacheSize());
        dataSourceReaderConfiguration.setInternalCacheSize(writerConfiguration.getInternalCacheSize());
        // These values are fixed rather than copied from the writer.
        dataSourceReaderConfiguration.setFirstRecord(0);
        dataSourceReaderConfiguration.setOverrideDefaultSortConfiguration(writerConfiguration.isOverrideDefaultSortConfiguration());
        dataSourceReaderConfiguration.setStrictlyEnforceColumnCount(true);
        dataSourceReaderConfiguration.setUrl(writerConfiguration.getUrl());
        dataSourceReaderConfiguration.setUseCompressedStream(writerConfiguration.isUseCompressedStream());
        // The writer's field list is passed on exactly as its getter returns it.
        dataSourceReaderConfiguration.setFields(writerConfiguration.getFields());

        return dataSourceReaderConfiguration;
    }

    @Override
    public boolean accepts(DataSourceWriterConfiguration dataSourceWriterConfiguration) {
        return dataSourceWriterConfiguration instanceof XMLDataSourceWriterConfiguration;
    }
}
