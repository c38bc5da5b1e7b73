/*
 * Validates file-schema XML against a classpath schema, then converts it into a stream data source
 * configuration. The URL overload opens a stream and delegates to the stream overload. The stream
 * overload validates the input into a string and passes that string to the subclass's string
 * overload. Subclasses call createDataSourceConfiguration with their own stylesheet, which applies
 * the XSLT, looks for a known configuration element in the result and unmarshals it with JAXB into
 * the matching class. The compiled schema is kept in an instance field and reused across calls.
 */
package com.pb.spectrum.iosdk.datasource.stream.marshal;

import com.g1.cdq.util.xml.AbstractMarshaller;
import com.g1.cdq.util.xml.SchemaValidator;
import com.pb.spectrum.iosdk.datasource.DataSourceConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.stream.CSVStreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.CSVStreamDataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.FWStreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.FWStreamDataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.LSStreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.LSStreamDataSourceWriterConfiguration;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXB;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.Validator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;

/**
 * Parent unmarshaller for the xml source file format override.
 *
 */
public abstract class FileSchemaUnmarshaller extends AbstractMarshaller {
    private static final Log log = LogFactory.getLog(FileSchemaUnmarshaller.class);

    /**
     * Root element names looked for in the transformed XML; each one selects the JAXB class to
     * unmarshal into, and they are tested in the order listed here.
     */
    private static final String CSV_READER_ELEMENT = "csvStreamDataSourceReaderConfiguration";
    private static final String CSV_WRITER_ELEMENT = "CSVStreamDataSourceWriterConfiguration";
    private static final String FW_READER_ELEMENT = "fwStreamDataSourceReaderConfiguration";
    private static final String FW_WRITER_ELEMENT = "fwStreamDataSourceWriterConfiguration";
    private static final String LS_READER_ELEMENT = "lsStreamDataSourceReaderConfiguration";
    private static final String LS_WRITER_ELEMENT = "lsStreamDataSourceWriterConfiguration";

    /**
     * Classpath directory from which the stylesheet resolver loads any stylesheet referenced by a
     * relative href.
     */
    protected static final String XSLT_PATH = "com/pb/spectrum/platform/server/common/datasource/";
    private static final String SCHEMA = "com/pb/spectrum/platform/server/common/datasource/FileSchema.xsd";

    /**
     * Created on the first validate call and reused afterwards by the same instance.
     */
    private Schema schema;

    /**
     * Receives XML that has already passed schema validation when reached through the stream or
     * URL overload; implementations choose the stylesheet.
     */
    protected abstract DataSourceConfiguration unmarshal(String xml) throws DataSourceException;

    /**
     * Converts the xml source format override in the specified input stream into a
     * DataSourceConfiguration instance.
     *
     * @param xmlStream the xml input stream
     * @return the DataSourceConfiguration
     * @throws DataSourceException if there is a problem
     */
    public DataSourceConfiguration unmarshal(InputStream xmlStream) throws DataSourceException {
        // The validator copies the input into this writer, so the stream is read only once and the
        // validated text is reused as a string.
        Writer writer = new StringWriter();
        validate(xmlStream, new StreamResult(writer));
        return unmarshal(writer.toString());
    }

    /**
     * Converts the xml source format override at the specified url into a
     * DataSourceConfiguration instance
     *
     * @param url the url that contains the xml source format override
     * @return the DataSourceConfiguration
     * @throws DataSourceException if there is a problem
     */
    public DataSourceConfiguration unmarshal(URL url) throws DataSourceException {
        // Open and read failures surface as DataSourceException; a failure on close is only
        // logged, so it cannot replace the result or the original exception.
        InputStream xmlStream = null;
        try {
            xmlStream = new BufferedInputStream(url.openConnection().getInputStream());
            return unmarshal(xmlStream);
        } catch (IOException e) {
            throw new DataSourceException(e);
        } finally {
            if (xmlStream != null) {
                try {
                    xmlStream.close();
                } catch (IOException e) {
                    log.error("Error closing file format override input stream", e);
                }
            }
        }
    }

    protected DataSourceConfiguration createDataSourceConfiguration(String xml,
                                                                    String xsltPath) throws DataSourceException {
        // The stylesheet is found through the class loader, and try-with-resources closes its
        // stream once the conversion ends.
        try (InputStream xsltStream = this.getClass().getClassLoader().getResourceAsStream(xsltPath)) {
            String transformedXml = transformXml(xml, xsltStream);
            // The parsed document only serves to detect which configuration element is present;
            // unmarshalling reads the transformed text again.
            Document doc = createDocument(transformedXml);

            if (log.isDebugEnabled()) {
                log.debug("FileSchema xml:  " + xml);
                log.debug("Transformed xml:  " + transformedXml);
            }

            // The first matching element in this chain wins, so the order of the checks decides
            // the class when more than one element is present.
            if (getNode(doc, CSV_READER_ELEMENT) != null) {
                CSVStreamDataSourceReaderConfiguration config = JAXB.unmarshal(new StringReader(transformedXml),
                        CSVStreamDataSourceReaderConfiguration.class);
                List<Field> fields = config.getFields();
                // Unnamed fields are swapped for null in place rather than dropped, so the list
                // size and every later field's index stay the same: [a, unnamed, c] becomes [a,
                // null, c].
                for (int i = 0; i < fields.size(); i++) {
                    Field field = fields.get(i);
                    if (field.getName() == null) {
                        fields.remove(i);
                        fields.add(i, null);
                    }
                }
                return config;
            } else if (getNode(doc, CSV_WRITER_ELEMENT) != null) {
                return JAXB.unmarshal(new StringReader(transformedXml), CSVStreamDataSourceWriterConfiguration.class);
            } else if (getNode(doc, FW_READER_ELEMENT) != null) {
                return JAXB.unmarshal(new StringReader(transformedXml), FWStreamDataSourceReaderConfiguration.class);
            } else if (getNode(doc, FW_WRITER_ELEMENT) != null) {
                return JAXB.unmarshal(new StringReader(transformedXml), FWStreamDataSourceWriterConfiguration.class);
            } else if (getNode(doc, LS_READER_ELEMENT) != null) {
                return JAXB.unmarshal(new StringReader(transformedXml), LSStreamDataSourceReaderConfiguration.class);
            } else if (getNode(doc, LS_WRITER_ELEMENT) != null) {
                return JAXB.unmarshal(new StringReader(transformedXml), LSStreamDataSourceWriterConfiguration.class);
            } else {
                // Any other root element lands here; the catch below wraps this exception like
                // every other failure.
                throw new UnsupportedOperationException("Not yet implemented for this data source type");
            }
        } catch (Exception e) {
            // Transformation, parse and JAXB errors, and the unsupported-type case, all reach
            // callers as DataSourceException.
            throw new DataSourceException(e);
        }
    }

    private void validate(InputStream xmlStream, Result result) throws DataSourceException {
        try {
            if (schema == null) {
                schema = new SchemaValidator().getSchemaFromClassloader(SCHEMA);
            }
            Validator validator = schema.newValidator();
            // An empty string allows no protocol, so external DTDs and schemas referenced by the
            // input are not fetched during validation.
            validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            validator.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
            validator.validate(new StreamSource(xmlStream), result);
        } catch (Exception e) {
            throw new DataSourceException(e);
        }
    }

    protected String transformXml(String xml, InputStream style) throws TransformerException, IOException {
        TransformerFactory factory = TransformerFactory.newInstance();
        // Likewise blocks external DTD loading while the stylesheet and the input are processed.
        factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");

        // Included or imported stylesheets are loaded from the classpath under XSLT_PATH
        // regardless of base; an href of x.xslt resolves to XSLT_PATH followed by x.xslt.
        factory.setURIResolver(new URIResolver() {
            @Override
            public Source resolve(String href, String base) throws TransformerException {
                return new StreamSource(this.getClass().getClassLoader().getResourceAsStream(XSLT_PATH + href));
            }
        });

        Writer writer = new StringWriter();
        // A new factory and compiled stylesheet are built on every call; nothing is cached between
        // transformations.
        Transformer transformer = factory.newTransformer(new StreamSource(style));

        transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(writer));

        String transformedXml = writer.toString();

        // Trace logging shows the stylesheet output, while debug logging in
        // createDataSourceConfiguration prints it again beside the input.
        if (log.isTraceEnabled()) {
            log.trace(transformedXml);
        }
        return transformedXml;
    }
}
