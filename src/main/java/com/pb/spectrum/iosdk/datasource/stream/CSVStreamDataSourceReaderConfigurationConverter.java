package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfigurationConverter;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;

/**
 * Builds a reader configuration that reads back what a CSV writer configuration produced.
 */
public class CSVStreamDataSourceReaderConfigurationConverter implements DataSourceReaderConfigurationConverter
{
    /**
     * {@inheritDoc}
     */
    @Override public DataSourceReaderConfiguration convert(DataSourceWriterConfiguration dataSourceWriterConfiguration)
    {
        // convert assumes accepts() returned true; any other writer type fails with
        // ClassCastException.
        CSVStreamDataSourceWriterConfiguration writerConfiguration =
            (CSVStreamDataSourceWriterConfiguration) dataSourceWriterConfiguration;

        CSVStreamDataSourceReaderConfiguration readerConfiguration = new CSVStreamDataSourceReaderConfiguration();

        // These are set regardless as they are the same for all stream data sources
        readerConfiguration.setFirstRecord(1);
        // Fields and sort columns are passed to the reader setters as they come from the writer.
        readerConfiguration.setFields(writerConfiguration.getFields());
        readerConfiguration.setSortColumns(writerConfiguration.getSortColumns());

        // These are CSV configurations so only changeable for CSV type stream data sources
        readerConfiguration.setDelimiter(writerConfiguration.getDelimiter());
        readerConfiguration.setLineSeparator(writerConfiguration.getLineSeparator());
        readerConfiguration.setTextQualifier(writerConfiguration.getTextQualifier());

        // These configuration items should always match the writer configuration since it is writing what it is reading
        readerConfiguration.setEncoding(writerConfiguration.getEncoding());
        readerConfiguration.setExternalCacheSize(writerConfiguration.getExternalCacheSize());
        readerConfiguration.setInternalCacheSize(writerConfiguration.getInternalCacheSize());
        readerConfiguration.setUseCompressedStream(writerConfiguration.isUseCompressedStream());
        readerConfiguration.setOverrideDefaultSortConfiguration(
            writerConfiguration.isOverrideDefaultSortConfiguration());
        // Header skipping and column-count enforcement are copied so the reader handles the file
        // as the writer was configured.
        readerConfiguration.setSkipFirstRow(writerConfiguration.isSkipFirstRow());
        readerConfiguration.setStrictlyEnforceColumnCount(writerConfiguration.isStrictlyEnforceColumnCount());

        // Set the file url from the writer's configuration
        readerConfiguration.setUrl(writerConfiguration.getUrl());

        return readerConfiguration;
    }


    /**
     * {@inheritDoc}
     */
    @Override public boolean accepts(DataSourceWriterConfiguration dataSourceWriterConfiguration)
    {
        // Also accepts subclasses of CSVStreamDataSourceWriterConfiguration.
        return dataSourceWriterConfiguration instanceof
            CSVStreamDataSourceWriterConfiguration;
    }
}
