/*
 * Checks that Jackson, given the mixins for fields, field types and stream configurations, writes
 * these objects to JSON and reads them back as the same concrete classes with the same values.
 * roundTrip serializes a value, then reads it against a base class, so the type id must choose the
 * subclass. It then compares the rewritten JSON with the first. The tests cover a spreadsheet
 * field with a locale, a nested XML field tree, and XML reader and writer configurations that
 * carry that tree.
 */
package com.pb.spectrum.iosdk.datasource;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldTypeMixin;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalField;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalFieldMixin;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldTypeMixin;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldTypeMixin;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldTypeMixin;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReaderConfigurationMixin;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceWriterConfigurationMixin;
import com.pb.spectrum.iosdk.datasource.stream.StreamField;
import com.pb.spectrum.iosdk.datasource.stream.StreamFieldMixin;
import com.pb.spectrum.iosdk.datasource.stream.spreadsheet.SpreadsheetField;
import com.pb.spectrum.iosdk.datasource.stream.spreadsheet.SpreadsheetFieldMixin;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceReaderConfigurationMixin;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceWriterConfigurationMixin;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLField;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLFieldMixin;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLNamespaceDetails;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/**
 * Fields and settings written as JSON through the mixins, registered as the platform registers them, and read back.
 */
public class MixinJsonTest {

    /**
     * Each mixin is tied to its target class, so property and type-id settings in the JSON come
     * from these pairings. A class left unregistered here would be written without its mixin's
     * settings.
     */
    private final ObjectMapper mapper = new ObjectMapper()
        .addMixIn(Field.class, FieldMixin.class)
        .addMixIn(StreamField.class, StreamFieldMixin.class)
        .addMixIn(SpreadsheetField.class, SpreadsheetFieldMixin.class)
        .addMixIn(HierarchicalField.class, HierarchicalFieldMixin.class)
        .addMixIn(XMLField.class, XMLFieldMixin.class)
        .addMixIn(FieldType.class, FieldTypeMixin.class)
        .addMixIn(SimpleFieldType.class, SimpleFieldTypeMixin.class)
        .addMixIn(ListFieldType.class, ListFieldTypeMixin.class)
        .addMixIn(SchemaFieldType.class, SchemaFieldTypeMixin.class)
        .addMixIn(StreamDataSourceReaderConfiguration.class, StreamDataSourceReaderConfigurationMixin.class)
        .addMixIn(XMLDataSourceReaderConfiguration.class, XMLDataSourceReaderConfigurationMixin.class)
        .addMixIn(StreamDataSourceWriterConfiguration.class, StreamDataSourceWriterConfigurationMixin.class)
        .addMixIn(XMLDataSourceWriterConfiguration.class, XMLDataSourceWriterConfigurationMixin.class);

    /** Writes the value, reads it back as the given base type and checks that it writes the same JSON again. */
    private <T> T roundTrip(Object value, Class<T> type) throws Exception {
        String json = mapper.writeValueAsString(value);
        T back = mapper.readValue(json, type);
        // Comparing JSON text rather than objects catches any property that is written but not
        // read back, since it would be missing from the second string.
        assertEquals(json, mapper.writeValueAsString(back));
        return back;
    }

    /** person: list of (XMLField attribute id, HierarchicalField note) */
    private static List<Field> person() {
        // The attribute child, with source name @id, integer type and prefix p, all of which are
        // checked after the round trip.
        XMLField id = new XMLField("id", "@id", true, true, true);
        id.setFieldType(new SimpleFieldType("integer"));
        id.setPrefix("p");
        XMLField person = new XMLField("person", "person", true);
        // person holds a list of a schema whose two children are id and a plain HierarchicalField,
        // so the nested type mixes field classes.
        person.setFieldType(new ListFieldType("list", new SchemaFieldType("schema",
            new ArrayList<>(Arrays.asList(id, new HierarchicalField("note"))))));
        // Each call builds new objects, so the reader and writer configurations share no fields.
        return new ArrayList<>(Arrays.asList(person));
    }

    private static List<HierarchicalField> children(Field field) {
        // Assumes the field is an XMLField whose inner type is a SchemaFieldType, as person builds
        // it; any other shape throws ClassCastException.
        return ((SchemaFieldType) ((XMLField) field).getInnerFieldType()).getHierarchicalFields();
    }

    @Test
    public void fieldsReadBackAsTheKindsTheyWere() throws Exception {
        SpreadsheetField cell = new SpreadsheetField();
        cell.setName("Amount");
        cell.setType("double");
        cell.setLocale(Locale.GERMANY);
        cell.setPattern("#,##0.00");

        // Read back as Field, so the cast passes only if the type id restored SpreadsheetField.
        // The German locale is carried through the locale serializers.
        SpreadsheetField cellBack = (SpreadsheetField) roundTrip(cell, Field.class);
        assertEquals(Arrays.asList("Amount", "double", Locale.GERMANY, "#,##0.00"),
            Arrays.asList(cellBack.getName(), cellBack.getType(), cellBack.getLocale(), cellBack.getPattern()));

        XMLField person = (XMLField) roundTrip(person().get(0), Field.class);
        XMLField id = (XMLField) children(person).get(0);
        assertEquals(Arrays.asList("@id", true, true, "p", "integer"), Arrays.asList(id.getSourceName(), id.isAttribute(),
            id.isNillable(), id.getPrefix(), id.getFieldType().getName()));
        // The exact class check shows the plain child was not read back as an XMLField or any
        // other subclass.
        assertEquals(HierarchicalField.class, children(person).get(1).getClass());
    }

    @Test
    public void xmlSettingsReadBackEqual() throws Exception {
        XMLDataSourceReaderConfiguration reader = new XMLDataSourceReaderConfiguration();
        reader.setUrl(new URL("file:/in/people.xml"));
        reader.setSchemaUrl(new URL("file:/in/people.xsd"));
        reader.setSchemaPort(8080);
        reader.setValidate(false);
        reader.setPreview(true);
        reader.setPreviewFieldXPath("/people/person");
        reader.setFields(person());

        // Read as the base reader configuration, so the type id must pick the XML subclass.
        XMLDataSourceReaderConfiguration readerBack =
            (XMLDataSourceReaderConfiguration) roundTrip(reader, StreamDataSourceReaderConfiguration.class);
        // The whole configuration is compared with equals, and then the nested child's source name
        // is checked directly.
        assertEquals(reader, readerBack);
        assertEquals("@id", ((XMLField) children(readerBack.getFields().get(0)).get(0)).getSourceName());

        XMLDataSourceWriterConfiguration writer = new XMLDataSourceWriterConfiguration();
        writer.setUrl(new URL("file:/out/people.xml"));
        writer.setAppend(true);
        writer.setRootElement("people");
        writer.setRepeatingElement("person");
        writer.setGenerateSchemaAtRuntime(true);
        // The runtime schema port is a string here, unlike the reader's int schema port.
        writer.setRuntimeSchemaPort("8080");
        writer.setNamespaces(new XMLNamespaceDetails[] {new XMLNamespaceDetails("p", "urn:people")});
        writer.setFields(person());

        XMLDataSourceWriterConfiguration writerBack =
            (XMLDataSourceWriterConfiguration) roundTrip(writer, StreamDataSourceWriterConfiguration.class);
        assertEquals(writer, writerBack);
        // namespaceInfo of the single namespace holds the second value given to
        // XMLNamespaceDetails, "urn:people".
        assertEquals(Arrays.asList("people", "person", true, "8080", "urn:people"), Arrays.asList(writerBack.getRootElement(),
            writerBack.getRepeatingElement(), writerBack.getGenerateSchemaAtRuntime(), writerBack.getRuntimeSchemaPort(),
            writerBack.getNamespaces()[0].namespaceInfo));
    }
}
