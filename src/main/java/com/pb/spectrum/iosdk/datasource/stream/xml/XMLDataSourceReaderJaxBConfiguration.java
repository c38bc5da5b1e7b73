/*
 * Plain JAXB binding for an XML reader configuration under the xmlDataSourceReaderConfiguration
 * element. It holds the data and schema locations, the two encodings, the field list and the
 * validation flag. Ports are kept as strings here, unlike the int ports of
 * XMLDataSourceReaderConfiguration, so any conversion between the two classes must parse or format
 * them. There are no preview settings and no equals or hashCode, and validate defaults to false.
 */
package com.pb.spectrum.iosdk.datasource.stream.xml;

import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB-bound form of an XML data source reader configuration.
 *
 */
@XmlRootElement(name = "xmlDataSourceReaderConfiguration")
public class XMLDataSourceReaderJaxBConfiguration {
    private String path;
    private String protocol;
    private String schemaPort;
    private String schemaProtocol;
    private String schemaHost;
    private String port;
    private String schemaPath;
    private String host;
    private String schemaEncoding;
    private String encoding;
    /**
     * Null until set, so getFields returns null rather than an empty list when no fields were
     * given.
     */
    private List<Field> fields;
    /**
     * Primitive, so it stays false when the element is absent from the XML.
     */
    private boolean validate;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getSchemaPort() {
        return schemaPort;
    }

    public void setSchemaPort(String schemaPort) {
        this.schemaPort = schemaPort;
    }

    public String getSchemaProtocol() {
        return schemaProtocol;
    }

    public void setSchemaProtocol(String schemaProtocol) {
        this.schemaProtocol = schemaProtocol;
    }

    public String getSchemaHost() {
        return schemaHost;
    }

    public void setSchemaHost(String schemaHost) {
        this.schemaHost = schemaHost;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getSchemaPath() {
        return schemaPath;
    }

    public void setSchemaPath(String schemaPath) {
        this.schemaPath = schemaPath;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getSchemaEncoding() {
        return schemaEncoding;
    }

    public void setSchemaEncoding(String schemaEncoding) {
        this.schemaEncoding = schemaEncoding;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * Marshalled inside a fields wrapper element, with each entry bound to XMLField.
     */
    @XmlElementWrapper
    @XmlElementRefs(@XmlElementRef(type = XMLField.class))
    public List<Field> getFields() {
        return fields;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }
}
