/*
 * Turns a line sequential writer configuration into a reader configuration for the same file. It
 * copies the layout, encoding, cache, compression, sort and location settings, and starts the read
 * at the first record. Callers are expected to check accepts before convert, because convert casts
 * its argument without checking.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfigurationConverter;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;

/**
 * {@link DataSourceReaderConfigurationConverter} for converting a {@link LSStreamDataSourceWriterConfiguration} into a {@link
 * LSStreamDataSourceReaderConfiguration}
 */
public class LSStreamDataSourceReaderConfigurationConverter implements DataSourceReaderConfigurationConverter {

  @Override
  public DataSourceReaderConfiguration convert(DataSourceWriterConfiguration dataSourceWriterConfiguration) {
    LSStreamDataSourceWriterConfiguration writerConfiguration = (LSStreamDataSourceWriterConfiguration)
        dataSourceWriterConfiguration;
    LSStreamDataSourceReaderConfiguration readerConfiguration = new LSStreamDataSourceReaderConfiguration();
    // The writer configuration has no first record setting, so reading starts at record one.
    readerConfiguration.setFirstRecord(1);
    readerConfiguration.setFields(writerConfiguration.getFields());
    readerConfiguration.setSortColumns(writerConfiguration.getSortColumns());
    readerConfiguration.setLineSeparator(writerConfiguration.getLineSeparator());
    readerConfiguration.setRecordLength(writerConfiguration.getRecordLength());
    readerConfiguration.setEncoding(writerConfiguration.getEncoding());
    readerConfiguration.setExternalCacheSize(writerConfiguration.getExternalCacheSize());
    readerConfiguration.setInternalCacheSize(writerConfiguration.getInternalCacheSize());
    readerConfiguration.setUseCompressedStream(writerConfiguration.isUseCompressedStream());
    readerConfiguration.setOverrideDefaultSortConfiguration(writerConfiguration.isOverrideDefaultSortConfiguration());
    // Carries the header flag over, so the reader consumes the header line that the writer emits
    // when this flag is set.
    readerConfiguration.setSkipFirstRow(writerConfiguration.isSkipFirstRow());
    readerConfiguration.setUrl(writerConfiguration.getUrl());
    return readerConfiguration;
  }

  @Override
  public boolean accepts(DataSourceWriterConfiguration dataSourceWriterConfiguration) {
    // convert succeeds only for inputs this returns true for; any other writer configuration would
    // fail its cast.
    return dataSourceWriterConfiguration instanceof LSStreamDataSourceWriterConfiguration;
  }
}
