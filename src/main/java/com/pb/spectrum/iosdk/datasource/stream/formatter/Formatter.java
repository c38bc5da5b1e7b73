package com.pb.spectrum.iosdk.datasource.stream.formatter;

import java.util.List;

/**
 * The Interface Formatter.
 */
public interface Formatter {

    /**
     * Format headers string.
     *
     * @param fieldNames the field names
     * @return the string
     * @throws RecordFormatException the record format exception
     */
    public String formatHeaders(List<String> fieldNames) throws RecordFormatException;

    /**
     * Format string.
     *
     * @param data the data
     * @return the string
     * @throws com.pb.spectrum.iosdk.datasource.stream.formatter.RecordFormatException the record format exception
     */
    public String format(List data) throws RecordFormatException;
}
