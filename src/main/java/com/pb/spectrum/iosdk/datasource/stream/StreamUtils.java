/*
 * Static helpers that resolve reader and writer settings against a map of runtime options keyed by
 * the OPTION_ names. A null map and a missing entry both leave the configured value. Numeric
 * options are trimmed and parsed with Integer.parseInt, so a malformed value throws
 * NumberFormatException.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import java.io.Serializable;
import java.util.Map;

/**
 * Helpers for stream data sources. Each {@code checkRuntime...} method gives the value of the runtime option when one
 * is set, else the configured value.
 */
public final class StreamUtils
{
    public static final String OPTION_STARTING_RECORD = "StartingRecord";
    public static final String OPTION_MAX_RECORDS = "MaxRecords";
    public static final String OPTION_ENCODING = "CharacterEncoding";
    public static final String OPTION_SKIP_FIRST_ROW = "FirstRowIsHeader";
    public static final String OPTION_LINE_SEPARATOR = "LineSeparator";
    public static final String OPTION_RECORD_LENGTH = "RecordLength";
    public static final String OPTION_FIELD_SEPARATOR = "FieldSeparator";
    public static final String OPTION_TEXT_QUALIFIER = "TextQualifier";

    private StreamUtils()
    {
    }

    private static String option(String name, Map<String, Serializable> options)
    {
        // A null map and a null entry both read as an unset option.
        Serializable value = options == null ? null : options.get(name);
        return value == null ? null : value.toString();
    }

    /**
     * @return the number of records to skip before the first one to read: 0 for first record 1
     */
    public static int checkRuntimeStartingRecord(int firstRecord, Map<String, Serializable> options)
    {
        String value = option(OPTION_STARTING_RECORD, options);
        int first = value != null ? Integer.parseInt(value.trim()) : firstRecord;
        // Converts the 1-based first record into a skip count that never goes below zero:
        // StartingRecord "5" gives 4, and "0" or "1" both give 0.
        return Math.max(first - 1, 0);
    }

    /**
     * @return the number of records to read, 0 for no limit
     */
    public static int checkRuntimeMaxRecords(int maxRecords, Map<String, Serializable> options)
    {
        String value = option(OPTION_MAX_RECORDS, options);
        return value != null ? Integer.parseInt(value.trim()) : maxRecords;
    }

    public static String checkRuntimeEncoding(String encoding, Map<String, Serializable> options)
    {
        String value = option(OPTION_ENCODING, options);
        // Used untrimmed, unlike the numeric and boolean options.
        return value != null ? value : encoding;
    }

    public static boolean checkRuntimeSkipFirstRow(boolean skipFirstRow, Map<String, Serializable> options)
    {
        String value = option(OPTION_SKIP_FIRST_ROW, options);
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other text,
        // such as "yes", gives false.
        return value != null ? Boolean.parseBoolean(value.trim()) : skipFirstRow;
    }

    public static String checkRuntimeLineSeparator(String lineSeparator, Map<String, Serializable> options)
    {
        String value = option(OPTION_LINE_SEPARATOR, options);
        // Left untrimmed, so a separator made of whitespace characters is kept as given.
        return value != null ? value : lineSeparator;
    }

    public static int checkRuntimeRecordLength(int recordLength, Map<String, Serializable> options)
    {
        String value = option(OPTION_RECORD_LENGTH, options);
        return value != null ? Integer.parseInt(value.trim()) : recordLength;
    }

    public static Character checkRuntimeDelimiter(CSVSchema schema, Map<String, Serializable> options)
    {
        String value = option(OPTION_FIELD_SEPARATOR, options);
        // Only the first character of the option is used, so "|;" gives '|'.
        return value != null ? toCharacter(value) : schema.getDelimiter();
    }

    public static Character checkRuntimeTextQualifier(CSVSchema schema, Map<String, Serializable> options)
    {
        String value = option(OPTION_TEXT_QUALIFIER, options);
        return value != null ? toCharacter(value) : schema.getTextQualifier();
    }

    private static Character toCharacter(String value)
    {
        // An empty option gives the character with code zero rather than falling back to the
        // schema's value.
        return value.isEmpty() ? '\0' : value.charAt(0);
    }

    /**
     * @return the value with its control characters removed when it is text, else the value itself
     */
    public static Serializable stripControlChars(Serializable value)
    {
        if (!(value instanceof String))
        {
            return value;
        }
        // \p{Cntrl} matches the ASCII control characters, so "a\tb\r\n" becomes "ab". Values that
        // are not strings, null included, come back unchanged.
        return ((String) value).replaceAll("\\p{Cntrl}", "");
    }
}
