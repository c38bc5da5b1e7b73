/*
 * Builds a small tree of XMLField definitions and checks that XMLSchemaGenerator turns it into a
 * single XSD document, compared as pretty-printed text. The two helpers assemble fields and nested
 * SchemaFieldType groups. The test wraps a "person" list under the root name "people" and asserts
 * the whole expected schema. Because the comparison is textual, element order, attribute order,
 * indentation and line breaks of the XMLBeans output all have to match exactly.
 */
package com.pb.spectrum.iosdk.datasource.xml.schema;

import static org.junit.Assert.assertEquals;

import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.xmlbeans.XmlOptions;
import org.junit.Test;

public class XMLSchemaGeneratorTest {

    /**
     * Makes a field whose name and second constructor argument are both the given name, then sets
     * its type. The include flag decides whether the field reaches the schema, as "secret" below
     * shows.
     */
    private static XMLField field(String name, FieldType type, boolean include) {
        XMLField field = new XMLField(name, name, include);
        field.setFieldType(type);
        return field;
    }

    /**
     * Groups fields into a SchemaFieldType named "schema". Copying into an ArrayList gives the
     * type a resizable list rather than the fixed-size view that Arrays.asList returns.
     */
    private static SchemaFieldType schema(XMLField... fields) {
        return new SchemaFieldType("schema", new ArrayList<>(Arrays.asList(fields)));
    }

    @Test
    public void generatesNestedSchemaOfTheIncludedFields() throws Exception {
        // Built with the four-argument constructor and the path "@id". The expected XSD renders it
        // as an xs:attribute of person, typed xs:long with use="optional", placed after the
        // sequence rather than as a child element.
        XMLField id = new XMLField("id", "@id", true, true);
        id.setFieldType(new SimpleFieldType("long"));
        // The no-argument SimpleFieldType comes out as xs:string. setNillable adds nillable="true"
        // to this element only.
        XMLField name = field("name", new SimpleFieldType(), true);
        name.setNillable(true);
        // Covers each kind of child. "secret" is excluded and must be absent. A list of a simple
        // type becomes one repeating xs:double element. A nested schema becomes an element with an
        // inner complexType, and a list of a schema becomes a repeating element with its own
        // complexType. Type names map "date" to xs:date and "datetime" to xs:dateTime.
        SchemaFieldType person = schema(id, name, field("born", new SimpleFieldType("date"), true),
            field("secret", new SimpleFieldType(), false),
            field("score", new ListFieldType("list", new SimpleFieldType("double")), true),
            field("address", schema(field("city", new SimpleFieldType(), true)), true),
            field("job", new ListFieldType("list", schema(field("since", new SimpleFieldType("datetime"), true))), true));
        // The top field is a list of person, so "person" gets maxOccurs="unbounded" inside the
        // root element.
        List<Field> fields = new ArrayList<>(Arrays.asList(field("person", new ListFieldType("list", person), true)));

        // The second argument names the root element, "people", which holds all given fields in a
        // sequence.
        SchemaXSD xsd = new XMLSchemaGenerator(fields, "people").generateSchema();

        // All fields, nested ones included, land in one schema document.
        assertEquals(1, xsd.getSchemaDocs().length);
        // Every element carries minOccurs="0", and the child elements appear in the order the
        // fields were given above. The expected text depends on XMLBeans pretty printing with
        // two-space indentation and newline separators.
        assertEquals("<xs:schema attributeFormDefault=\"unqualified\" elementFormDefault=\"qualified\" "
            + "xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">\n"
            + "  <xs:element name=\"people\">\n"
            + "    <xs:complexType>\n"
            + "      <xs:sequence>\n"
            + "        <xs:element name=\"person\" maxOccurs=\"unbounded\" minOccurs=\"0\">\n"
            + "          <xs:complexType>\n"
            + "            <xs:sequence>\n"
            + "              <xs:element type=\"xs:string\" name=\"name\" minOccurs=\"0\" nillable=\"true\"/>\n"
            + "              <xs:element type=\"xs:date\" name=\"born\" minOccurs=\"0\"/>\n"
            + "              <xs:element type=\"xs:double\" name=\"score\" maxOccurs=\"unbounded\" minOccurs=\"0\"/>\n"
            + "              <xs:element name=\"address\" minOccurs=\"0\">\n"
            + "                <xs:complexType>\n"
            + "                  <xs:sequence>\n"
            + "                    <xs:element type=\"xs:string\" name=\"city\" minOccurs=\"0\"/>\n"
            + "                  </xs:sequence>\n"
            + "                </xs:complexType>\n"
            + "              </xs:element>\n"
            + "              <xs:element name=\"job\" maxOccurs=\"unbounded\" minOccurs=\"0\">\n"
            + "                <xs:complexType>\n"
            + "                  <xs:sequence>\n"
            + "                    <xs:element type=\"xs:dateTime\" name=\"since\" minOccurs=\"0\"/>\n"
            + "                  </xs:sequence>\n"
            + "                </xs:complexType>\n"
            + "              </xs:element>\n"
            + "            </xs:sequence>\n"
            + "            <xs:attribute type=\"xs:long\" name=\"id\" use=\"optional\"/>\n"
            + "          </xs:complexType>\n"
            + "        </xs:element>\n"
            + "      </xs:sequence>\n"
            + "    </xs:complexType>\n"
            + "  </xs:element>\n"
            + "</xs:schema>", xsd.getSchemaDocs()[0].xmlText(new XmlOptions().setSavePrettyPrint()));
    }
}
