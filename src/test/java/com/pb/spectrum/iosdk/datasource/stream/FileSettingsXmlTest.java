package com.pb.spectrum.iosdk.datasource.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.DataSourceMetadata;
import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.FieldType;
import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.FwFieldType;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.junit.Test;

/**
 * Reads the file source and sink settings, with each kind of data source metadata, from settings XML and writes
 * them back.
 */
public class FileSettingsXmlTest {

    /** Reads the XML into the class, checks it is written back unchanged and returns what was read. */
    public static <T> T readAndWriteBack(Class<T> type, String xml) throws Exception {
        JAXBContext context = JAXBContext.newInstance(type);
        T settings = type.cast(context.createUnmarshaller().unmarshal(new StringReader(xml)));
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        StringWriter out = new StringWriter();
        marshaller.marshal(settings, out);
        assertEquals(xml, out.toString());
        return settings;
    }

    @Test
    public void sourceAndSinkSettingsReadAndWriteBack() throws Exception {
        FileSourceSettings source = readAndWriteBack(FileSourceSettings.class, "<SourceSettings version=\"2.1\">"
                + "<firstRecordNumber>3</firstRecordNumber><maxRows>50</maxRows><dataSourceMetadata>"
                + "<CSVMetadata><encoding>UTF-8</encoding><path>/data/in.csv</path><port>0</port><protocol>file</protocol>"
                + "<delimiter>;</delimiter><textQualifier>\"</textQualifier><skipFirstRow>true</skipFirstRow>"
                + "<lineSeparator>\\r\\n</lineSeparator><strictlyEnforceColumnCount>false</strictlyEnforceColumnCount>"
                + "<fields><field><name>born</name><required>true</required><type>date</type>"
                + "<locale><country>DE</country><language>de</language><variant></variant></locale>"
                + "<pattern>dd.MM.yyyy</pattern></field></fields></CSVMetadata>"
                + "<FWMetadata><encoding>ISO-8859-1</encoding><port>0</port><lengthOfRecord>12</lengthOfRecord>"
                + "<fields><fwField><name>amount</name><type>bigdecimal</type><startPosition>5</startPosition>"
                + "<length>8</length><isPackedDecimal>true</isPackedDecimal></fwField></fields></FWMetadata>"
                + "<XMLMetadata><encoding>UTF-8</encoding><port>8080</port><host>files</host><path>/in.xml</path>"
                + "<schemaPath>/in.xsd</schemaPath><SchemaRemote>true</SchemaRemote><HierarchicalFormat>false</HierarchicalFormat>"
                + "<xpaths><xpath>/orders/order/id</xpath><xpath>/orders/order/total</xpath></xpaths>"
                + "<repeatingElement><xpath>/orders/order</xpath></repeatingElement>"
                + "<fields><xmlField><xpath>/orders/order/id</xpath><name>id</name><include>true</include>"
                + "<type>integer</type></xmlField></fields></XMLMetadata>"
                + "<LSMetadata><port>0</port><lengthOfRecord>20</lengthOfRecord><lineSeparator>\\n</lineSeparator>"
                + "<fields><fwField><name>code</name><startPosition>1</startPosition><length>4</length></fwField></fields>"
                + "<trimTrailingSpaces>true</trimTrailingSpaces></LSMetadata>"
                + "</dataSourceMetadata></SourceSettings>");
        DataSourceMetadata metadata = source.getDataSourceMetadata();
        FieldType born = metadata.getCSVMetadata().getFields().getField().get(0);
        assertEquals("DE", born.getLocale().getCountry());
        assertEquals("dd.MM.yyyy", born.getPattern());
        FwFieldType amount = metadata.getFWMetadata().getFields().getFwField().get(0);
        assertEquals(5, amount.getStartPosition());
        assertTrue(amount.isIsPackedDecimal());
        assertEquals(2, metadata.getXMLMetadata().getXpaths().getXpath().size());
        assertEquals(20, metadata.getLSMetadata().getLengthOfRecord());

        FileSinkSettings sink = readAndWriteBack(FileSinkSettings.class, "<SinkSettings version=\"2.1\">"
                + "<outputMode>0</outputMode><dataSourceMetadata><CSVMetadata><path>/data/out.csv</path><port>0</port>"
                + "<delimiter>,</delimiter><textQualifier>'</textQualifier></CSVMetadata></dataSourceMetadata>"
                + "<sortColumns><sortColumn><name>id</name><order>0</order><type>string</type></sortColumn></sortColumns>"
                + "<enableMultiFile>true</enableMultiFile><fieldMultiFile>region</fieldMultiFile></SinkSettings>");
        assertEquals("region", sink.getFieldMultiFile());
        assertEquals(",", sink.getDataSourceMetadata().getCSVMetadata().getDelimiter());
    }
}
