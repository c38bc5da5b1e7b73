/*
 * Builds a reader configuration from a CSV variable-format writer configuration, so data can be
 * read back with the writer's delimiters, qualifier, line separator, location, sorting, caching,
 * encoding and fields. accepts is the gate for convert. convert casts without checking, so it
 * should only receive configurations that accepts returned true for.
 */
package com.pb.spectrum.iosdk.datasource.stream.variableformat;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfigurationConverter;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;

public class VariableFormatCSVDataSourceReaderConfigurationConverter implements DataSourceReaderConfigurationConverter
{

    @Override
    public DataSourceReaderConfiguration convert(DataSourceWriterConfiguration dataSourceWriterConfiguration)
    {
        // Any other writer type makes this cast throw ClassCastException.
        VariableFormatCSVDataSourceWriterConfiguration writerConfiguration = (VariableFormatCSVDataSourceWriterConfiguration) dataSourceWriterConfiguration;
        VariableFormatCSVDataSourceReaderConfiguration variableFormatDataSourceReaderConfiguration = new VariableFormatCSVDataSourceReaderConfiguration();
        variableFormatDataSourceReaderConfiguration.setHost(writerConfiguration.getHost());
        variableFormatDataSourceReaderConfiguration.setPath(writerConfiguration.getPath());
        variableFormatDataSourceReaderConfiguration.setPort(writerConfiguration.getPort());
        variableFormatDataSourceReaderConfiguration.setProtocol(writerConfiguration.getProtocol());
        variableFormatDataSourceReaderConfiguration.setRootTag(writerConfiguration.getRootTag());
        variableFormatDataSourceReaderConfiguration.setTagWidth(writerConfiguration.getTagWidth());
        // The writer's getDelimiter returns '\0' for an unset delimiter, so the reader receives
        // '\0' rather than null.
        variableFormatDataSourceReaderConfiguration.setDelimiter(writerConfiguration.getDelimiter());
        // The writer's getTagDelimiter falls back to its field delimiter field, so an unset tag
        // delimiter arrives as that delimiter, or null if both are unset.
        variableFormatDataSourceReaderConfiguration.setTagDelimiter(writerConfiguration.getTagDelimiter());
        variableFormatDataSourceReaderConfiguration.setStrictlyEnforceColumnCount(writerConfiguration.isStrictlyEnforceColumnCount());
        // The writer already holds decoded text, so it is copied with setLineSeparator; going
        // through setLineSeparatorAsHex would decode it a second time.
        variableFormatDataSourceReaderConfiguration.setLineSeparator(writerConfiguration.getLineSeparator());
        variableFormatDataSourceReaderConfiguration.setTextQualifier(writerConfiguration.getTextQualifier());
        // First record is fixed at 0 rather than taken from the writer.
        variableFormatDataSourceReaderConfiguration.setFirstRecord(0);
        variableFormatDataSourceReaderConfiguration.setSortColumns(writerConfiguration.getSortColumns());
        variableFormatDataSourceReaderConfiguration.setInternalCacheSize(writerConfiguration.getInternalCacheSize());
        variableFormatDataSourceReaderConfiguration.setExternalCacheSize(writerConfiguration.getExternalCacheSize());
        variableFormatDataSourceReaderConfiguration.setEncoding(writerConfiguration.getEncoding());
        variableFormatDataSourceReaderConfiguration.setOverrideDefaultSortConfiguration(writerConfiguration.isOverrideDefaultSortConfiguration());
        variableFormatDataSourceReaderConfiguration.setUrl(writerConfiguration.getUrl());
        variableFormatDataSourceReaderConfiguration.setUseCompressedStream(writerConfiguration.isUseCompressedStream());
        variableFormatDataSourceReaderConfiguration.setFields(writerConfiguration.getFields());
        return variableFormatDataSourceReaderConfiguration;
    }

    /**
     * True only for VariableFormatCSVDataSourceWriterConfiguration and its subclasses; null gives
     * false because instanceof is false for null.
     */
    @Override
    public boolean accepts(DataSourceWriterConfiguration dataSourceWriterConfiguration)
    {
        boolean accepts = false;
        if (dataSourceWriterConfiguration instanceof VariableFormatCSVDataSourceWriterConfiguration)
        {
            accepts = true;
        }
        return accepts;
    }
}
