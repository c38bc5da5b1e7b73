/*
 * Checks NoSQLField copies and the queries that report a field's kind. The copy test builds
 * addresses, a list of an address schema holding zip, copies it, and compares both by their
 * Jackson JSON. It then checks that the nested schema and its field are new objects. The kind test
 * switches one field between a list of a simple type, a list of a schema and a plain schema,
 * checking the four is flags and getInnerFieldType each time.
 */
package com.pb.spectrum.iosdk.datasource.nosql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalField;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The kind of a NoSQL field, and its copy, which must hold everything the field holds, nested fields too.
 */
public class NoSQLFieldTest {

    @Test
    public void copyHoldsAllOfTheFieldAndItsNestedFields() throws Exception {
        NoSQLField zip = new NoSQLField("zip", "00000", "ZipCode", false);
        zip.setRequired(true);
        NoSQLField addresses = new NoSQLField("addresses", "Addresses", true);
        addresses.setRequired(true);
        SchemaFieldType address = new SchemaFieldType("address", new ArrayList<>(Arrays.<HierarchicalField>asList(zip)));
        addresses.setFieldType(new ListFieldType("list", address));

        NoSQLField copy = addresses.copy();

        ObjectMapper mapper = new ObjectMapper();
        // Matching JSON means every property Jackson writes, nested fields included, came through
        // the copy.
        assertEquals(mapper.writeValueAsString(addresses), mapper.writeValueAsString(copy));
        SchemaFieldType copiedAddress = (SchemaFieldType) copy.getInnerFieldType();
        // The copy holds a new schema and a new zip field, not the originals.
        assertNotSame(address, copiedAddress);
        assertNotSame(zip, copiedAddress.getHierarchicalFields().get(0));
    }

    @Test
    public void kindFollowsTheTypeInsideAList() {
        NoSQLField tags = new NoSQLField("tags");
        SimpleFieldType string = new SimpleFieldType();
        tags.setFieldType(new ListFieldType("list", string));
        // For a list, the simple or complex flag follows the element type, while isListField marks
        // the list wrapper itself.
        assertTrue(tags.isSimpleField() && tags.isListField());
        assertFalse(tags.isComplexField() || tags.isSchemaField());
        // For a list, getInnerFieldType gives back the very element type object.
        assertSame(string, tags.getInnerFieldType());

        NoSQLField items = new NoSQLField("items");
        SchemaFieldType item = new SchemaFieldType("item");
        items.setFieldType(new ListFieldType("list", item));
        assertTrue(items.isComplexField() && items.isListField());
        assertFalse(items.isSimpleField() || items.isSchemaField());
        assertSame(item, items.getInnerFieldType());

        // As a plain schema the field is complex and a schema but not a list, and its inner type
        // is the schema itself.
        items.setFieldType(item);
        assertTrue(items.isComplexField() && items.isSchemaField());
        assertFalse(items.isSimpleField() || items.isListField());
        assertSame(item, items.getInnerFieldType());
    }
}
