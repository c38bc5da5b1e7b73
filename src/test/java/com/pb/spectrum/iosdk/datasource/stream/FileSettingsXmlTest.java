package com.pb.spectrum.iosdk.datasource.stream;

import static org.junit.Assert.assertEquals;

import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.DataSourceMetadata;
import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.FieldType;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.junit.Test;

/**
 * Reads the file source settings from settings XML and writes them back.
 */
public class FileSettingsXmlTest {

    /** Reads the XML into the class, checks it is written back unchanged and returns what was read. */
    public static <T> T readAndWriteBack(Class<T> type, String xml) throws Exception {
        // The comparison is exact, so the input must follow the mapped element order and hold no
        // whitespace between elements.
        JAXBContext context = JAXBContext.newInstance(type);
        T settings = type.cast(context.createUnmarshaller().unmarshal(new StringReader(xml)));
        Marshaller marshaller = context.createMarshaller();
        // Fragment mode drops the XML declaration, which the input lacks.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        StringWriter out = new StringWriter();
        marshaller.marshal(settings, out);
        assertEquals(xml, out.toString());
        return settings;
    }

    @Test
    public void sourceSettingsReadAndWriteBack() throws Exception {
        // The lineSeparator text is a backslash r backslash n, kept literally. The empty variant
        // must stay an open and close tag pair, the form JAXB writes for an empty string.
        FileSourceSettings source = readAndWriteBack(FileSourceSettings.class, "<SourceSettings version=\"2.1\">"
                + "<firstRecordNumber>3</firstRecordNumber><maxRows>50</maxRows><dataSourceMetadata>"
                + "<CSVMetadata><encoding>UTF-8</encoding><path>/data/in.csv</path><port>0</port><protocol>file</protocol>"
                + "<delimiter>;</delimiter><textQualifier>\"</textQualifier><skipFirstRow>true</skipFirstRow>"
                + "<lineSeparator>\\r\\n</lineSeparator><strictlyEnforceColumnCount>false</strictlyEnforceColumnCount>"
                + "<fields><field><name>born</name><required>true</required><type>date</type>"
                + "<locale><country>DE</country><language>de</language><variant></variant></locale>"
                + "<pattern>dd.MM.yyyy</pattern></field></fields></CSVMetadata>"
                + "</dataSourceMetadata></SourceSettings>");
        DataSourceMetadata metadata = source.getDataSourceMetadata();
        FieldType born = metadata.getCSVMetadata().getFields().getField().get(0);
        assertEquals("DE", born.getLocale().getCountry());
        assertEquals("dd.MM.yyyy", born.getPattern());
    }
}
