/*
 * Test that marshals a PreviewResponse with JAXB, checks the XML against an exact string, reads it
 * back, and marshals it again to the same string.
 */
package com.pb.spectrum.iosdk.datasource.ws;

import static org.junit.Assert.assertEquals;

import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.joda.time.LocalDate;
import org.junit.Test;

/**
 * Writes the preview response of the web service as XML and reads them back.
 */
public class PreviewResponseTest {

    /**
     * JAXB_FRAGMENT leaves out the XML declaration, so the output can be compared exactly.
     * Marshalling the unmarshalled object a second time shows the round trip keeps every value.
     */
    private static <T> T writeAndReadBack(Class<T> type, T response, String expectedXml) throws Exception {
        JAXBContext context = JAXBContext.newInstance(type);
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        StringWriter out = new StringWriter();
        marshaller.marshal(response, out);
        assertEquals(expectedXml, out.toString());
        T read = type.cast(context.createUnmarshaller().unmarshal(new StringReader(out.toString())));
        out = new StringWriter();
        marshaller.marshal(read, out);
        assertEquals(expectedXml, out.toString());
        return read;
    }

    @Test
    public void previewWritesAndReadsBack() throws Exception {
        // Tail of the element written for a null value: an empty element marked nil, with the
        // schema-instance namespace declared on it.
        String nil = " xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"/>";
        PreviewResponse preview = new PreviewResponse();
        // Each value is written as text, so after reading back they are all strings: 42 becomes
        // "42", the BigDecimal keeps its scale as 1.50, and the date is written as 2020-02-29. The
        // null stays null.
        preview.addRecord(new PreviewRecord(Arrays.<Serializable>asList("Smith", 42, null, new BigDecimal("1.50"),
                new LocalDate(2020, 2, 29))));
        // A record built with null values is written as an empty values element and reads back as
        // an empty list, not null.
        preview.addRecord(new PreviewRecord(null));
        PreviewResponse previewRead = writeAndReadBack(PreviewResponse.class, preview, "<previewResponse><records>"
                + "<record><values><value>Smith</value><value>42</value><value" + nil + "<value>1.50</value>"
                + "<value>2020-02-29</value></values></record><record><values/></record></records></previewResponse>");
        assertEquals(Arrays.asList("Smith", "42", null, "1.50", "2020-02-29"), previewRead.getRecords().get(0).getValues());
        assertEquals(0, previewRead.getRecords().get(1).getValues().size());
    }
}
