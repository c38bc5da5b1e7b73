package com.pb.spectrum.iosdk.datasource.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.stream.variableformat.TagField;
import com.pb.spectrum.iosdk.datasource.stream.variableformat.VariableFormatCSVDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.variableformat.VariableFormatCSVDataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLField;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Writer settings turned into the settings that read the written file back.
 */
public class ConfigurationConverterTest {

    @Test
    public void variableFormatCsvWriterBecomesVariableFormatCsvReader() throws Exception {
        VariableFormatCSVDataSourceWriterConfiguration writer = new VariableFormatCSVDataSourceWriterConfiguration();
        writer.setUrl(new URL("file:/out/orders.txt"));
        writer.setEncoding("UTF-8");
        writer.setRootTag("HDR");
        writer.setTagWidth(3);
        // Hex code points: 007c becomes the reader's '|' delimiter, and 000a becomes its newline
        // line separator.
        writer.setDelimiterAsHex("007c");
        writer.setTagDelimiter(':');
        writer.setStrictlyEnforceColumnCount(true);
        writer.setLineSeparatorAsHex("000a");
        writer.setInternalCacheSize(7);
        List<Field> fields = new ArrayList<>(Arrays.asList(new TagField("id", "Id", "/HDR/id")));
        writer.setFields(fields);

        VariableFormatCSVDataSourceReaderConfiguration reader =
            (VariableFormatCSVDataSourceReaderConfiguration) new ConfigurationConverter().convert(writer);

        // A single list comparison shows every value on failure. The boxed types must match too,
        // so tag width must be an Integer and the delimiters Characters. First record is never set
        // on the writer and comes out as 0.
        assertEquals(Arrays.asList(new URL("file:/out/orders.txt"), "UTF-8", "HDR", 3, '|', ':', true, "\n", 7, 0),
            Arrays.asList(reader.getUrl(), reader.getEncoding(), reader.getRootTag(), reader.getTagWidth(),
                reader.getDelimiter(), reader.getTagDelimiter(), reader.isStrictlyEnforceColumnCount(),
                reader.getLineSeparator(), reader.getInternalCacheSize(), reader.getFirstRecord()));
        // without a text qualifier the settings still write as JSON
        assertTrue(new ObjectMapper().writeValueAsString(writer).contains("\"textQualifierAsString\":\"\""));
        // The reader takes the writer's own field list, not a copy.
        assertSame(fields, reader.getFields());
    }

    @Test
    public void xmlWriterBecomesValidatingXmlReader() throws Exception {
        XMLDataSourceWriterConfiguration writer = new XMLDataSourceWriterConfiguration();
        writer.setUrl(new URL("file:/out/people.xml"));
        writer.setEncoding("UTF-8");
        writer.setSchemaUrl(new URL("http://files:8080/schemas/people.xsd"));
        writer.setSchemaHost("files");
        writer.setSchemaEncoding("UTF-16");
        writer.setExternalCacheSize(9);
        List<Field> fields = new ArrayList<>(Arrays.asList(new XMLField("people", "people")));
        writer.setFields(fields);

        XMLDataSourceReaderConfiguration reader = (XMLDataSourceReaderConfiguration) new ConfigurationConverter().convert(writer);

        // The schema URL is split into protocol, host, port and path. The reader validates, is not
        // in preview and enforces column counts, none of which the writer set.
        assertEquals(Arrays.asList(new URL("file:/out/people.xml"), "UTF-8", new URL("http://files:8080/schemas/people.xsd"),
                "http", "files", 8080, "/schemas/people.xsd", "UTF-16", true, false, true, 9, 0),
            Arrays.asList(reader.getUrl(), reader.getEncoding(), reader.getSchemaUrl(), reader.getSchemaProtocol(),
                reader.getSchemaHost(), reader.getSchemaPort(), reader.getSchemaPath(), reader.getSchemaEncoding(),
                reader.isValidate(), reader.isPreview(), reader.isStrictlyEnforceColumnCount(),
                reader.getExternalCacheSize(), reader.getFirstRecord()));
        assertSame(fields, reader.getFields());
    }
}
