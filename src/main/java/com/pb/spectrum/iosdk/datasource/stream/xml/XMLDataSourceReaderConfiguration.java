/*
 * Carries the settings for reading an XML stream: where the data lives (protocol, host, port,
 * path), where its schema lives and in what encoding, whether to validate against that schema, and
 * whether to run in preview mode with an XPath for the previewed field. Everything else, including
 * the field list, is inherited from the stream configuration. This class only re-annotates
 * getFields so that JAXB writes the fields as XMLField element references. Equality and hashing
 * cover the parent's state plus every property declared here.
 */
package com.pb.spectrum.iosdk.datasource.stream.xml;

import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReaderConfiguration;

import java.net.URL;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A stream data source reader configuration which is specific to the XML data source
 *
 */
@XmlRootElement
@XmlType(name = "XMLDataSourceReaderConfiguration", namespace = "http://xml.stream.datasource.common.server.platform.spectrum.pb.com")
public class XMLDataSourceReaderConfiguration extends StreamDataSourceReaderConfiguration implements XMLSchema {
    private String protocol;
    private int port;
    private String path;
    private String host;
    private URL schemaUrl;
    private String schemaEncoding;
    private String schemaProtocol;
    private int schemaPort;
    private String schemaPath;
    private String schemaHost;
    /**
     * Validation is on by default; the preview flag starts as false and both ports start as 0.
     */
    private boolean validate = true;
    private boolean preview;
    private String previewFieldXPath;


    /**
     * Returns the parent's list unchanged; only the annotations differ, wrapping the list in an
     * element and binding each entry to XMLField.
     */
    @Override
    @XmlElementWrapper
    @XmlElementRefs(@XmlElementRef(type = XMLField.class))
    public List<Field> getFields() {
        return super.getFields();
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * The schema URL is stored independently; the separate schema protocol, host, port and path
     * properties are not derived from it in this class.
     */
    public URL getSchemaUrl() {
        return schemaUrl;
    }

    public void setSchemaUrl(URL schemaUrl) {
        this.schemaUrl = schemaUrl;
    }

    public String getSchemaEncoding() {
        return schemaEncoding;
    }

    public void setSchemaEncoding(String schemaEncoding) {
        this.schemaEncoding = schemaEncoding;
    }

    public String getSchemaHost() {
        return schemaHost;
    }

    public void setSchemaHost(String schemaHost) {
        this.schemaHost = schemaHost;
    }

    public String getSchemaProtocol() {
        return schemaProtocol;
    }

    public void setSchemaProtocol(String schemaProtocol) {
        this.schemaProtocol = schemaProtocol;
    }

    /**
     * Fixed tag that identifies this configuration's schema kind.
     */
    @Override
    public String getSchemaType() {

        return "XMLSchema";
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public String getSchemaPath() {
        return schemaPath;
    }

    public void setSchemaPath(String schemaPath) {
        this.schemaPath = schemaPath;
    }

    public int getSchemaPort() {
        return schemaPort;
    }

    public void setSchemaPort(int schemaPort) {
        this.schemaPort = schemaPort;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public String getPreviewFieldXPath() {
        return previewFieldXPath;
    }

    public void setPreviewFieldXPath(String previewFieldXPath) {
        this.previewFieldXPath = previewFieldXPath;
    }

    /**
     * Uses instanceof, so an instance of a subclass can compare equal. The parent's equals runs
     * first, so inherited state is compared before the properties declared here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof XMLDataSourceReaderConfiguration)) return false;
        if (!super.equals(o)) return false;
        XMLDataSourceReaderConfiguration that = (XMLDataSourceReaderConfiguration) o;
        return getPort() == that.getPort() &&
                getSchemaPort() == that.getSchemaPort() &&
                isValidate() == that.isValidate() &&
                isPreview() == that.isPreview() &&
                Objects.equals(getProtocol(), that.getProtocol()) &&
                Objects.equals(getPath(), that.getPath()) &&
                Objects.equals(getHost(), that.getHost()) &&
                Objects.equals(getSchemaUrl(), that.getSchemaUrl()) &&
                Objects.equals(getSchemaEncoding(), that.getSchemaEncoding()) &&
                Objects.equals(getSchemaProtocol(), that.getSchemaProtocol()) &&
                Objects.equals(getSchemaPath(), that.getSchemaPath()) &&
                Objects.equals(getSchemaHost(), that.getSchemaHost()) &&
                Objects.equals(getPreviewFieldXPath(), that.getPreviewFieldXPath());
    }

    /**
     * Combines the parent's hash with the same properties that equals compares, which keeps the
     * two consistent; a property added to one must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getProtocol(), getPort(), getPath(), getHost(),
                getSchemaUrl(), getSchemaEncoding(), getSchemaProtocol(), getSchemaPort(),
                getSchemaPath(), getSchemaHost(), isValidate(), isPreview(), getPreviewFieldXPath());
    }
}
