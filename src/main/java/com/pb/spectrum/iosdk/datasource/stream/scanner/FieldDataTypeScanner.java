/*
 * Infers a type for each column of sample records by classifying every non-empty value and merging
 * the results through the base class table. detectFieldDataType first stores the date, datetime
 * and time patterns and the locale from the configuration into fields. checkRecordType reads those
 * fields, so it depends on that setup having run. Each value is tried against the time, date and
 * datetime patterns, then as a whole number, then as a decimal, then as a boolean; otherwise it is
 * STRING.
 */
package com.pb.spectrum.iosdk.datasource.stream.scanner;

import com.g1.dcg.stage.type.ConversionConfiguration;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class FieldDataTypeScanner  extends DataTypeScanner{
    DateTimeFormatter dateFormatter, dateTimeFormatter, timeFormatter;
    Locale locale;

    @Override
    public DataType checkRecordType(String record) {

        NumberFormat numberFormat = NumberFormat.getInstance(locale);
        NumberFormat numIntegerFormat = NumberFormat.getIntegerInstance(locale);
        ParsePosition parsePosition = new ParsePosition(0);
        DecimalFormat df = (DecimalFormat) numberFormat;

        // Patterns are tried before numbers, so with a time pattern of HHmm, for example, "1230"
        // is TIME, not INTEGER.
        try {
            DateTime.parse(record, timeFormatter);
            return DataType.TIME;
        } catch (IllegalArgumentException e) {
        }

        try {
            DateTime.parse(record, dateFormatter);
            return DataType.DATE;
        } catch (IllegalArgumentException e) {
        }

        try {
            DateTime.parse(record, dateTimeFormatter);
            return DataType.DATETIME;
        } catch (IllegalArgumentException e) {
        }

        //check if integer or long
        Number number;


        // The integer format stops at a decimal separator, so only fully consumed whole numbers
        // take this branch: "42" is INTEGER, and "3000000000" does not fit an int and is LONG.
        number = numIntegerFormat.parse(record, parsePosition);
        if (record.length() == parsePosition.getIndex()) {
            if (number instanceof Long) {
                if (number.intValue() == number.longValue()) {
                    return DataType.INTEGER;
                } else {
                    return DataType.LONG;
                }
             }
            // a whole number that overflows a long is parsed as a Double
            if (number instanceof Double) {
                return DataType.BIGDECIMAL;
            }
        } else {
            parsePosition.setIndex(0);
            // Text like "abc" consumes nothing, leaving the index at 0; the length test below is
            // then true, so the null result is never dereferenced.
            number = numberFormat.parse(record, parsePosition);

            // Values not fully consumed by the number format, or parsed into exponent form,
            // are checked as BigDecimal.
            if(record.length() != parsePosition.getIndex() || number.toString().contains(df.getDecimalFormatSymbols().getExponentSeparator())) {
                // A value that only partly parsed or came back in exponent form counts as
                // BIGDECIMAL only if BigDecimal parsing consumes the whole text; otherwise it
                // falls through to the boolean check.
                parsePosition.setIndex(0);
                df.setParseBigDecimal(true);
                try {
                    df.parse(record, parsePosition);
                    if (record.length() == parsePosition.getIndex()) {
                        return DataType.BIGDECIMAL;
                    }
                } catch (Exception e) {
                    // Intentionally ignored to continue to test other items if it is not a float value but with a localized separator
                    // in the correct position
                }
            } else {
                // With a US-style locale, "3.5" is exact as a float and is FLOAT, while "0.1"
                // differs between float and double and is DOUBLE.
                if (number instanceof Double) {
                    if (number.floatValue() == number.doubleValue()) {
                        return DataType.FLOAT;
                    } else {
                        return DataType.DOUBLE;
                    }
                }
                else if (record.contains(Character.toString(df.getDecimalFormatSymbols().getDecimalSeparator()))){
                    // A whole value written with a separator, such as "1.0", parses as a Long
                    // rather than a Double, so it is reported here as BIGDECIMAL.
                    parsePosition.setIndex(0);
                    df.setParseBigDecimal(true);
                    try {
                        df.parse(record, parsePosition);
                        if (record.length() == parsePosition.getIndex()) {
                            return DataType.BIGDECIMAL;
                        }
                    } catch (Exception e) {
                        // Intentionally ignored to continue to test other items if it is not a  bigdecimal value but with a localized separator
                        // in the correct position
                    }
                }
            }
        }

        //Boolean check
        if (record.toLowerCase().compareTo("true") == 0 || record.toLowerCase().compareTo("false") == 0) {
            // Matches "true" or "false" in any letter case.
            return DataType.BOOLEAN;
        }

        return DataType.STRING;
    }

    @Override
    public List<String> detectFieldDataType(List<List<Serializable>> records, ConversionConfiguration conversionConfiguration) {
        // These fields are replaced on each call, so checkRecordType uses the settings of the
        // latest call.
        dateFormatter =  DateTimeFormat.forPattern((String) conversionConfiguration.getOptions().get("type_converter.date.pattern"));
        dateTimeFormatter= DateTimeFormat.forPattern((String) conversionConfiguration.getOptions().get("type_converter.datetime.pattern"));
        timeFormatter = DateTimeFormat.forPattern((String) conversionConfiguration.getOptions().get("type_converter.time.pattern"));
        locale = conversionConfiguration.getLocale();

        java.util.List<DataType> outType = null;

        if(!records.isEmpty()) {
            // the columns are those of the first record that is there
            List<Serializable> first = records.stream().filter(java.util.Objects::nonNull).findFirst().orElse(new ArrayList<>());
            // Columns come from the first non-null record; if every record is null, the result is
            // an empty list.
            outType = new ArrayList<>(first.size());
            // Each column starts as UNKNOWN, so a column without any non-empty value is reported
            // as "UNKNOWN".
            for (int i = 0; i < first.size(); i++)
                outType.add(DataType.UNKNOWN);
            for (List<Serializable> record : records) {
                if(record!=null) {
                    int i = 0;
                    for (Serializable fieldValue : record) {
                        if (fieldValue != null && fieldValue.toString().length() > 0) {
                            try {
                                // A field beyond the first record's width throws
                                // IndexOutOfBoundsException and is skipped, while a shorter record
                                // leaves later columns unchanged. For example, a column seeing "1"
                                // then "2.5" goes from UNKNOWN to INTEGER to FLOAT.
                                outType.set(i, decideType[outType.get(i).index()][checkRecordType(fieldValue.toString().trim()).index()]);
                            } catch (java.lang.IndexOutOfBoundsException e) {
                                // Expected condition due to a misaligned record (extra fields or missing fields) being parsed
                            }
                        }
                // The position advances for empty fields too, so values stay aligned with their
                // columns.
                i++;
                    }
                }
            }
        } else{
            // No records at all yields a single STRING column.
            outType = new ArrayList<>(1);
            outType.add(DataType.STRING);
        }
        List<String> strings = new ArrayList<String>();
        // Types are returned by enum name, such as "INTEGER".
        for (Object object : outType) {
            strings.add(object.toString());
        }
        return strings;

    }

}
