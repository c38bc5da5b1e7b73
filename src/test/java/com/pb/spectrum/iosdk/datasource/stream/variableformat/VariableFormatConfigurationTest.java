/*
 * Test that a variable-format fixed-width reader configuration flattens a tree of TagFWField
 * entries into parallel lists of lengths and start positions.
 */
package com.pb.spectrum.iosdk.datasource.stream.variableformat;

import static org.junit.Assert.assertEquals;

import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalField;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class VariableFormatConfigurationTest {

    /**
     * Builds a tag with the given start and length and attaches its type; the groups pass 0 and 0,
     * and these do not appear in the flattened lists.
     */
    private static TagFWField tag(String name, int start, int length, FieldType type) {
        TagFWField field = new TagFWField(name, name, "/" + name, start, length);
        field.setFieldType(type);
        return field;
    }

    private static SchemaFieldType group(HierarchicalField... fields) {
        return new SchemaFieldType("group", new ArrayList<>(Arrays.asList(fields)));
    }

    @Test
    public void fixedWidthLengthsAndStartPositionsAreFlattenedFromTheTagTree() {
        VariableFormatFWDataSourceReaderConfiguration fw = new VariableFormatFWDataSourceReaderConfiguration();
        fw.setFields(new ArrayList<Field>(Arrays.asList(
            tag("id", 1, 3, new SimpleFieldType("integer")),
            tag("name", 0, 0, group(tag("first", 4, 5, new SimpleFieldType()), tag("last", 9, 6, new SimpleFieldType()))),
            tag("phone", 15, 4, new ListFieldType("list", new SimpleFieldType())),
            tag("item", 0, 0, new ListFieldType("list", group(tag("code", 19, 2, new SimpleFieldType()),
                tag("qty", 21, 7, new SimpleFieldType("long"))))))));

        // Only leaf tags contribute, in depth-first order: id, first, last, phone, code, qty. The
        // list wrappers around phone and item do not keep their contents from being counted.
        assertEquals(Arrays.asList(3, 5, 6, 4, 2, 7), fw.getLengths());
        // Start positions come out one lower than given, so 1, 4, 9, 15, 19 and 21 become 0, 3, 8,
        // 14, 18 and 20.
        assertEquals(Arrays.asList(0, 3, 8, 14, 18, 20), fw.getStartPositions());
    }
}
