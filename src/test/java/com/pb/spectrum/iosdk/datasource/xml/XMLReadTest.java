/*
 * Tests that drive XML reading through readAll. ReaderDelegateFactory builds a delegate from the
 * configuration and system options, and after init its parser yields one row per repeating element
 * until parseRow returns null. With validation on, each row is also checked against the schema. A
 * RecordParseException from parsing or checking adds the reason and row to rejected, and the loop
 * moves on. Accepted rows become DataMaps through an XMLPopulateMapWrapper, which is given the
 * parser's XPath field map and repeating element before each row. The field trees mark which
 * elements and attributes are included, and an at-sign on a source name marks an attribute.
 */
package com.pb.spectrum.iosdk.datasource.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DataMapFactory;
import com.g1.dcg.stage.type.TypeConverterFactoryImpl;
import com.g1.dcg.stage.type.TypeManager;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.RecordParseException;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLField;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads XML files into records as the platform does: a reader delegate from the factory, its parser row by row, each
 * row turned into a DataMap by XMLPopulateMapWrapper.
 */
public class XMLReadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Three persons: Ann with every field, Cid whose id x is not an integer, and Bob with a note
     * that no field names, no born or phone, and an address without zip.
     */
    private static final String PEOPLE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<people>\n"
        + "  <person id=\"1\"><name>Ann</name><age>30</age><born>1990-01-02</born><phone>11</phone><phone>12</phone>"
        + "<address zip=\"0150\"><city>Oslo</city></address><job level=\"1\">cook</job><job level=\"2\">pilot<since>2001</since></job>"
        + "</person>\n  <person id=\"x\"><name>Cid</name></person>\n"
        + "  <person id=\"2\"><name>Bob</name><age>41</age><note>skipped</note><address><city>Rome</city></address>"
        + "</person>\n</people>\n";

    private static XMLField field(String name, String sourceName, FieldType type, boolean include) {
        XMLField field = new XMLField(name, sourceName, include, sourceName.startsWith("@"));
        field.setFieldType(type);
        return field;
    }

    private static SchemaFieldType schema(XMLField... fields) {
        return new SchemaFieldType("schema", new ArrayList<>(Arrays.asList(fields)));
    }

    /** people / person* (@id, name, age, born, phone*, address (@zip, city), job* (@level, text)) */
    private static List<Field> peopleFields(boolean include) {
        // Fields are listed in the order their values take in a parsed row, as the rejected row in
        // the validation test shows. The title's source job_element_value yields the text of the
        // job element itself, cook and pilot, without pilot's since child.
        SchemaFieldType person = schema(field("id", "@id", new SimpleFieldType("integer"), include),
            field("name", "name", new SimpleFieldType(), include),
            field("age", "age", new SimpleFieldType("integer"), include),
            field("born", "born", new SimpleFieldType("date"), include),
            field("phone", "phone", new ListFieldType("list", new SimpleFieldType()), include),
            field("address", "address", schema(field("zip", "@zip", new SimpleFieldType(), include),
                field("city", "city", new SimpleFieldType(), include)), false),
            field("job", "job", new ListFieldType("list", schema(field("level", "@level", new SimpleFieldType("integer"), include),
                field("title", "job_element_value", new SimpleFieldType(), include))), false));
        // The root People holds the repeating person list; every container here is created with
        // include false, so what is read depends on the include flag of the leaves.
        return new ArrayList<>(Arrays.asList(field("People", "people", schema(field("person", "person",
            new ListFieldType("list", person), false)), false)));
    }

    private XMLDataSourceReaderConfiguration configuration(String xml, List<Field> fields) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        XMLDataSourceReaderConfiguration configuration = new XMLDataSourceReaderConfiguration();
        configuration.setUrl(file.toURI().toURL());
        configuration.setEncoding("UTF-8");
        configuration.setFields(fields);
        return configuration;
    }

    /** reasons of the rows that were refused, as the platform sends them to the error port */
    private final List<String> rejected = new ArrayList<>();

    private List<DataMap> readAll(XMLDataSourceReaderConfiguration configuration) throws Exception {
        // the platform's system options carry the converters' default patterns; XML dates replace them
        Map<String, Serializable> systemOptions = new HashMap<>();
        // With these defaults, Ann's born of 1990-01-02 would not parse, yet the tests expect it
        // as a LocalDate, and the ISO seen values as datetimes.
        systemOptions.put("type_converter.date.pattern", "dd.MM.yyyy");
        systemOptions.put("type_converter.datetime.pattern", "dd.MM.yyyy HH:mm");
        ReaderDelegate delegate = ReaderDelegateFactory.createReaderDelegate(configuration, systemOptions,
            new TypeManager(), new TypeConverterFactoryImpl());
        // The delegate is initialised once before any row is parsed; close in the finally runs
        // even when parsing throws.
        delegate.init();
        XMLPopulateMapWrapper wrapper = new XMLPopulateMapWrapper(new DataMapFactory());
        List<DataMap> records = new ArrayList<>();
        try {
            // Endless loop, left only when parseRow returns null; a refused row continues to the
            // next parse instead of ending the read.
            for (List<Serializable> row; ; ) {
                try {
                    if ((row = delegate.getParser().parseRow()) == null) break;
                    // isValidate is passed so that the check applies only when validation is on; a
                    // failing row is rejected and never reaches the wrapper.
                    delegate.checkSchemaValidationError(configuration.isValidate(), row);
                } catch (RecordParseException e) {
                    rejected.add(e.getReason() + " " + e.getRecord());
                    continue;
                }
                // The wrapper's field map and repeating element are refreshed from the parser
                // before each row, so the wrapper follows whatever the parser currently holds.
                wrapper.setXPathFieldMap(delegate.getParser().getXPathFieldsMap());
                wrapper.setRepeatingElement(delegate.getParser().getRepeatingElement());
                // Each row fills a new DataMap; nested schemas become inner maps and lists become
                // lists, as the expected strings show.
                DataMap record = new DataMap();
                wrapper.populateMap(record, row);
                records.add(record);
            }
        } finally {
            delegate.close();
        }
        return records;
    }

    @Test
    public void readsRepeatingElementsIntoNestedTypedRecords() throws Exception {
        List<DataMap> records = readAll(configuration(PEOPLE, peopleFields(true)));

        // Cid is absent because its id x fails integer conversion and is rejected. Bob's note
        // matches no field and is dropped. Fields missing from Bob come out null for single values
        // and as empty lists for repeating ones.
        assertEquals("[{id=1, name=Ann, age=30, born=1990-01-02, phone=[11, 12], address={zip=0150, city=Oslo}, "
            + "job=[{level=1, title=cook}, {level=2, title=pilot}]}, "
            + "{id=2, name=Bob, age=41, born=null, phone=[], address={zip=null, city=Rome}, job=[]}]", records.toString());
        // The rejection reason names the value, the target type and the source @id.
        assertEquals(Arrays.asList("Cannot convert 'x' to integer @id"), rejected);
        DataMap ann = records.get(0);
        // Values are typed: id and age are Integers, born is a LocalDate, and the job level is an
        // Integer inside the nested list of maps.
        assertEquals(1, ann.get("id"));
        assertEquals(30, ann.get("age"));
        assertEquals(new LocalDate(1990, 1, 2), ann.get("born"));
        assertEquals(2, ((List<DataMap>) ann.get("job")).get(1).get("level"));
    }

    @Test
    public void convertsOnlyIncludedValuesAndListsWithTheXmlPatterns() throws Exception {
        // id is excluded, so its bad value x is never converted and the row is not rejected. seen
        // is included, and each list item converts as a datetime from its ISO form.
        SchemaFieldType person = schema(field("id", "@id", new SimpleFieldType("integer"), false),
            field("seen", "seen", new ListFieldType("list", new SimpleFieldType("datetime")), true));
        List<Field> fields = new ArrayList<>(Arrays.asList(field("People", "people", schema(field("person", "person",
            new ListFieldType("list", person), false)), false)));
        String xml = "<people><person id=\"x\"><seen>2001-02-03T04:05:06</seen><seen>2002-03-04T05:06:07</seen></person></people>";

        // Only included fields appear in the record, so id is absent.
        assertEquals("[{seen=[2001-02-03T04:05:06.000, 2002-03-04T05:06:07.000]}]",
            readAll(configuration(xml, fields)).toString());
        assertEquals(Collections.emptyList(), rejected);
    }

    @Test
    public void selectionWithoutSimpleFieldsIsADataSourceError() throws Exception {
        // With every field excluded there is nothing to read, and readAll fails with a
        // DataSourceException instead of returning no records.
        XMLDataSourceReaderConfiguration configuration = configuration(PEOPLE, peopleFields(false));
        assertThrows(DataSourceException.class, () -> readAll(configuration));
    }

    @Test
    public void previewReadsTheSimpleFieldsOfTheChosenElementAsText() throws Exception {
        XMLDataSourceReaderConfiguration configuration = configuration(PEOPLE, peopleFields(false));
        // In preview mode the XPath picks the person elements, and their simple fields and simple
        // lists are read even though none are included. Values stay text, so Cid's x is kept and
        // age is the string 30.
        configuration.setPreview(true);
        configuration.setPreviewFieldXPath("/people/person");

        List<DataMap> records = readAll(configuration);

        assertEquals("[{id=1, name=Ann, age=30, born=1990-01-02, phone=[11, 12]}, "
            + "{id=x, name=Cid, age=null, born=null, phone=[]}, {id=2, name=Bob, age=41, born=null, phone=[]}]",
            records.toString());
        assertEquals("30", records.get(0).get("age"));
    }

    @Test
    public void rowBreakingTheSchemaRaisesRecordParseExceptionWhenValidating() throws Exception {
        // The schema requires name before age in each person, so the second person, with age
        // first, breaks it.
        String xsd = "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"><xs:element name=\"people\"><xs:complexType>"
            + "<xs:sequence><xs:element name=\"person\" maxOccurs=\"unbounded\"><xs:complexType><xs:sequence>"
            + "<xs:element name=\"name\" type=\"xs:string\"/><xs:element name=\"age\" type=\"xs:int\"/></xs:sequence>"
            + "</xs:complexType></xs:element></xs:sequence></xs:complexType></xs:element></xs:schema>";
        File schema = folder.newFile("people.xsd");
        Files.write(schema.toPath(), xsd.getBytes(StandardCharsets.UTF_8));
        String xml = "<people><person><name>Ann</name><age>30</age></person>"
            + "<person><age>41</age><name>Bob</name></person></people>";
        List<Field> fields = peopleFields(false);
        XMLField people = (XMLField) fields.get(0);
        // Walks from People through its schema and the person list to the inner schema, then
        // includes name and age, the entries at indexes 1 and 2.
        SchemaFieldType person = (SchemaFieldType) ((XMLField) ((SchemaFieldType) people.getFieldType())
            .getHierarchicalFields().get(0)).getInnerFieldType();
        ((XMLField) person.getHierarchicalFields().get(1)).setInclude(true);
        ((XMLField) person.getHierarchicalFields().get(2)).setInclude(true);
        XMLDataSourceReaderConfiguration configuration = configuration(xml, fields);
        configuration.setSchemaUrl(schema.toURI().toURL());

        // Without validation both persons are read despite the wrong order.
        configuration.setValidate(false);
        assertEquals("[{name=Ann, age=30}, {name=Bob, age=41}]", readAll(configuration).toString());

        // rejected keeps growing across readAll calls in one test; the first read rejected
        // nothing, so index 0 is Bob's row. That row shows all seven values in field order, with
        // the excluded ones null or empty.
        configuration.setValidate(true);
        assertEquals("[{name=Ann, age=30}]", readAll(configuration).toString());
        assertTrue(rejected.toString(), rejected.get(0).startsWith("tag name \"age\" is not allowed"));
        assertTrue(rejected.get(0).endsWith(" [null, Bob, 41, null, [], null, []]"));
    }
}
