package com.pb.spectrum.iosdk.datasource.stream.formatter;

import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;

import java.util.List;

/**
 * The class CSVFormatter.
 */

public class CSVFormatter extends AbstractFormatter {

    /**
     * The Field delimiter.
     */
    private char fieldDelimiter;

    /**
     * The Text qualifier.
     */
    private char textQualifier;

    /**
     * The Use qualifier.
     */
    private boolean[] useQualifier;

    /**
     * Instantiates a new CSVFormatter.
     *
     * @param useQualifier   the use qualifier
     * @param typeConverters the type converters
     */
    public CSVFormatter(boolean[] useQualifier, List<TypeConverter> typeConverters) {
        // This constructor leaves fieldDelimiter and textQualifier at char zero. That means no
        // delimiter and no qualifier are ever written, and values are simply joined together.
        super(typeConverters);
        this.useQualifier = useQualifier;
    }

    /**
     * Instantiates a new CSVFormatter.
     *
     * @param fieldDelimiter the field delimiter
     * @param textQualifier  the text qualifier
     * @param useQualifier   the use qualifier
     * @param typeConverters the type converters
     */
    public CSVFormatter(char fieldDelimiter, char textQualifier, boolean[] useQualifier, List<TypeConverter> typeConverters) {
        super(typeConverters);
        this.fieldDelimiter = fieldDelimiter;
        this.textQualifier = textQualifier;
        this.useQualifier = useQualifier;
    }

    /**
     * Format headers string.
     *
     * @param fieldNames the field names
     * @return the string
     * @throws RecordFormatException the record format exception
     */
    @Override
    public String formatHeaders(List<String> fieldNames) throws RecordFormatException {
        // Header names go straight to formatData without conversion, since they are already
        // strings.
        return formatData(fieldNames, true);
    }

    /**
     * Format string.
     *
     * @param data the data
     * @return the string
     * @throws RecordFormatException the record format exception
     */
    @Override
    public String format(List data) throws RecordFormatException {
        try {

            List<String> convertedData = convertData(data);
            // Values are converted before any delimiting, so the qualifier is applied to the
            // converted text.
            return formatData(convertedData, false);
        } catch (TypeConverterException e) {
            // A converter failure comes out as a RecordFormatException, with the original as its
            // cause.
            throw new RecordFormatException(e);
        }
    }

    /**
     * Format data string.
     *
     * @param convertedData the converted data
     * @param isHeader      the is header
     * @return the string
     */
    private String formatData(List<String> convertedData, boolean isHeader) {

        // Char zero means no qualifier. With no qualifier, useQualifier is never read.
        boolean hasTextQualifier = textQualifier != 0;
        if (convertedData != null && convertedData.size() > 0) {
            StringBuilder delimited = new StringBuilder();
            for (int i = 0; i < convertedData.size(); i++) {
                String value = convertedData.get(i);
                // A null value writes nothing, but the delimiter is still added, so the column
                // count holds. For example, ["a", null, "b"] with ',' gives "a,,b".
                if (value != null) {
                    // useQualifier is indexed by field position, and it is read before isHeader.
                    // It needs an entry for every field whenever a qualifier is set, even for
                    // headers, which are always qualified.
                    if (hasTextQualifier && (useQualifier[i] || isHeader)) {
                        delimited.append(textQualifier);
                        // a qualifier inside the value is doubled
                        delimited.append(value.replace(String.valueOf(textQualifier), String.valueOf(new char[] {textQualifier, textQualifier})));
                        delimited.append(textQualifier);
                    } else {
                        delimited.append(value);
                    }
                }
                // The delimiter goes only between fields, never after the last one. A zero
                // delimiter joins the fields with nothing between them.
                if (i < (convertedData.size() - 1) && fieldDelimiter != 0) {
                    delimited.append(fieldDelimiter);
                }
            }
            return delimited.toString();
        }
        // A null or empty row gives null, not an empty string.
        return null;
    }

}
