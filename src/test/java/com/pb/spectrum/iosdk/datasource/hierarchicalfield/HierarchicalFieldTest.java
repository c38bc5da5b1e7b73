/*
 * Tests copy, checkEquivalent and JAXB marshalling on the field tree that person() builds: a list
 * of a schema holding an XML attribute field, a tag fixed-width field and a nested address schema.
 * field and schema are small builders. fields reaches through the list and schema types to the
 * child list, so tests can change the tree in place. Copies must be deep and keep each subclass
 * with its own properties. Equivalence must ignore the order of children but not names, counts or
 * nested types.
 */
package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.pb.spectrum.iosdk.datasource.stream.hl7.HL7Field;
import com.pb.spectrum.iosdk.datasource.stream.variableformat.TagFWField;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLField;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.junit.Test;

public class HierarchicalFieldTest {

    /**
     * Sets the type and returns the same field, so that a whole tree can be built in one nested
     * expression.
     */
    private static HierarchicalField field(HierarchicalField field, FieldType type) {
        field.setFieldType(type);
        return field;
    }

    private static SchemaFieldType schema(HierarchicalField... fields) {
        // Copies the children into a resizable ArrayList, unlike the fixed-size Arrays.asList,
        // because tests add and remove children through getHierarchicalFields.
        return new SchemaFieldType("schema", new ArrayList<>(Arrays.asList(fields)));
    }

    /** person: list of (XMLField @id, TagFWField code 3-4, address (city)) */
    private static HierarchicalField person() {
        return field(new HierarchicalField("person"), new ListFieldType("list", schema(
            field(new XMLField("id", "@id", true, true), new SimpleFieldType("integer")),
            new TagFWField("code", "Code", "/p/code", 3, 4),
            field(new HierarchicalField("address"), schema(new HierarchicalField("city"))))));
    }

    private static List<HierarchicalField> fields(HierarchicalField field) {
        // Works only on a field typed as a list of a schema, as person() builds; any other type
        // fails with a ClassCastException.
        return ((SchemaFieldType) ((ListFieldType) field.getFieldType()).getFieldType()).getHierarchicalFields();
    }

    @Test
    public void copyIsDeepAndKeepsTheKindOfEachField() {
        HierarchicalField person = person();

        HierarchicalField copy = person.copy();

        assertTrue(copy.checkEquivalent(person));
        XMLField id = (XMLField) fields(copy).get(0);
        assertEquals("@id", id.getSourceName());
        assertTrue(id.isAttribute());
        TagFWField code = (TagFWField) fields(copy).get(1);
        assertEquals(Arrays.asList("Code", "/p/code", 3, 4),
            Arrays.asList(code.getOutputName(), code.getPath(), code.getStartPosition(), code.getLength()));
        // The nested address schema is a new object in the copy, not the original's.
        assertNotSame(fields(person).get(2).getFieldType(), fields(copy).get(2).getFieldType());
        fields(copy).get(2).setFieldType(new SimpleFieldType("string"));
        // Changing the copy's address type leaves the original's schema in place, so no nested
        // type is shared.
        assertTrue(fields(person).get(2).getFieldType() instanceof SchemaFieldType);

        // The HL7 field carries extra settings of its own, and its copy must keep every one of
        // them.
        HL7Field pid = (HL7Field) field(new HL7Field("PID.3", "2.5", "Patient ID", "CX", "PatientId", "/PID/3",
            HL7Field.HL7FIELDTYPE.FIELD), new SimpleFieldType("string"));
        pid.setPosition(3);
        pid.setRequired(true);
        pid.setOptional("R");
        pid.setRepetition("Y");
        pid.setNormativeLength("250");
        pid.setConformanceLength("20");
        HL7Field pidCopy = pid.copy();
        assertEquals(Arrays.asList(3, true, "R", "Y", "250", "20"), Arrays.asList(pidCopy.getPosition(), pidCopy.isRequired(),
            pidCopy.getOptional(), pidCopy.getRepetition(), pidCopy.getNormativeLength(), pidCopy.getConformanceLength()));
    }

    @Test
    public void equivalenceComparesNamesAndNestedTypesInAnyFieldOrder() {
        HierarchicalField person = person();
        HierarchicalField other = person();
        List<HierarchicalField> otherFields = fields(other);
        // Moves address from index 2 to the front, giving [address, id, code]; the trees must
        // still be equivalent.
        otherFields.add(0, otherFields.remove(2));
        assertTrue(person.checkEquivalent(other));

        ((SchemaFieldType) otherFields.get(0).getFieldType()).getHierarchicalFields().get(0)
            .setFieldType(new SimpleFieldType("integer"));
        assertFalse(person.checkEquivalent(other));

        other = person();
        // Removing code leaves two children against three.
        fields(other).remove(1);
        assertFalse(person.checkEquivalent(other));
        other = person();
        other.setName("people");
        assertFalse(person.checkEquivalent(other));
        other = person();
        // The replacement is a simple type that happens to be named "schema", so equivalence must
        // look at the kind of type and not only its name.
        fields(other).get(2).setFieldType(new SimpleFieldType("schema"));
        assertFalse(person.checkEquivalent(other));
    }

    @Test
    public void jaxbRoundTripGivesTheSameTree() throws Exception {
        // The context is built from HierarchicalField alone, yet the children must come back as
        // XMLField and TagFWField.
        JAXBContext context = JAXBContext.newInstance(HierarchicalField.class);
        Marshaller marshaller = context.createMarshaller();
        StringWriter xml = new StringWriter();
        marshaller.marshal(person(), xml);

        HierarchicalField back = (HierarchicalField) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));

        assertTrue(back.checkEquivalent(person()));
        assertEquals(Arrays.asList(XMLField.class, TagFWField.class, HierarchicalField.class),
            Arrays.asList(fields(back).get(0).getClass(), fields(back).get(1).getClass(), fields(back).get(2).getClass()));
        StringWriter again = new StringWriter();
        marshaller.marshal(back, again);
        // Marshalling the result again gives identical XML, so nothing was lost in the round trip.
        assertEquals(xml.toString(), again.toString());
        // Subclass properties such as sourceName and startPosition are written as their own
        // elements.
        assertTrue(xml.toString().contains("<sourceName>@id</sourceName>"));
        assertTrue(xml.toString().contains("<startPosition>3</startPosition>"));
    }
}
