/*
 * Test of FieldDataTypeScanner.detectFieldDataType, which takes sample rows of values and returns
 * one type name per column, widening a column's type where its rows differ. The date, time and
 * datetime patterns come from the ConversionConfiguration options.
 */
package com.pb.spectrum.iosdk.datasource.stream.scanner;

import static org.junit.Assert.assertEquals;

import com.g1.dcg.stage.type.ConversionConfiguration;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

/**
 * Detects the type of each column from sample rows, widening it where the rows differ.
 */
public class FieldDataTypeScannerTest {

    private final FieldDataTypeScanner scanner = new FieldDataTypeScanner();

    private ConversionConfiguration configuration() {
        Map<String, Serializable> options = new HashMap<>();
        options.put("type_converter.date.pattern", "yyyy-MM-dd");
        options.put("type_converter.time.pattern", "HH:mm:ss");
        options.put("type_converter.datetime.pattern", "yyyy-MM-dd HH:mm:ss");
        return new ConversionConfiguration(Locale.US, options);
    }

    @Test
    public void detectsTheTypeOfEachColumn() {
        // The rows differ in length: the last column is judged by its blank value alone, and the
        // thirteenth by its two values.
        List<List<Serializable>> rows = Arrays.asList(
            Arrays.asList("1", "3000000000", "1.5", "0.1", "12345678901234567890.5", "2020-01-02", "10:11:12",
                "2020-01-02 10:11:12", "true", "abc", "1", null, "12345678901234567890", "   "),
            Arrays.asList("-2", "1", "2", "1.25", "1", "2021-12-31", "23:59:59", "2021-12-31", "FALSE", "1", "1.5", "", "1"),
            Arrays.asList("1,234"));

        // 3000000000 exceeds the int range, so column 2 is LONG. Column 11 sees 1 and then 1.5 and
        // widens to FLOAT. Column 8 mixes a datetime with a plain date and stays DATETIME. Column
        // 12 holds only null and empty, so it is UNKNOWN, and in column 1 the US-locale 1,234
        // still fits INTEGER.
        assertEquals(Arrays.asList("INTEGER", "LONG", "FLOAT", "DOUBLE", "BIGDECIMAL", "DATE", "TIME", "DATETIME",
            "BOOLEAN", "STRING", "FLOAT", "UNKNOWN", "BIGDECIMAL", "STRING"), scanner.detectFieldDataType(rows, configuration()));
        // No rows give a single STRING column. In the second call the null row is passed over, so
        // the types come from the other row.
        assertEquals(Arrays.asList("STRING"), scanner.detectFieldDataType(Collections.emptyList(), configuration()));
        assertEquals(Arrays.asList("INTEGER", "STRING"),
            scanner.detectFieldDataType(Arrays.asList(null, Arrays.asList("1", "x")), configuration()));
    }
}
