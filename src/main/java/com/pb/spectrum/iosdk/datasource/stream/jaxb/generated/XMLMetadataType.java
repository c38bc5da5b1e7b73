/*
 * Holds the settings for an XML source: where the data lives and its encoding, where its schema
 * lives, two flags, XPath lists and the field layout. JAXB binds the fields directly in propOrder
 * order: data location, then schema location, flags, xpaths, repeatingElement and fields. The
 * accessors store and return values with no checks. Every field is an object type, so any absent
 * element leaves null.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMLMetadataType", propOrder = {"encoding", "port", "host", "protocol", "path", "schemaEncoding", "schemaPort", "schemaHost", "schemaProtocol", "schemaPath", "schemaRemote", "hierarchicalFormat", "xpaths", "repeatingElement", "fields"})
public class XMLMetadataType {
    protected String encoding;
    // A BigInteger, unlike the int port in LSMetadataType, so an absent port is null rather than 0
    // and the value is not limited to the int range.
    protected BigInteger port;
    protected String host;
    protected String protocol;
    protected String path;
    protected String schemaEncoding;
    // The schema port is a String, not a number, so nothing checks it is numeric when read. A
    // caller needing a number must parse it and handle NumberFormatException.
    protected String schemaPort;
    protected String schemaHost;
    protected String schemaProtocol;
    protected String schemaPath;
    // Binds to the element SchemaRemote with a capital S, unlike the lower-case names of most
    // fields. HierarchicalFormat below likewise keeps its capital H.
    @XmlElement(name = "SchemaRemote")
    protected Boolean schemaRemote;
    @XmlElement(name = "HierarchicalFormat")
    protected Boolean hierarchicalFormat;
    protected XPathsType xpaths;
    // Uses the same XPathsType as xpaths, so repeatingElement also holds a list of XPath strings,
    // reached through its getXpath method.
    protected XPathsType repeatingElement;
    protected XmlFieldsType fields;

    public String getEncoding() {
        return this.encoding;
    }

    public void setEncoding(String value) {
        this.encoding = value;
    }

    public BigInteger getPort() {
        return this.port;
    }

    public void setPort(BigInteger value) {
        this.port = value;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String value) {
        this.host = value;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public void setProtocol(String value) {
        this.protocol = value;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public String getSchemaEncoding() {
        return this.schemaEncoding;
    }

    public void setSchemaEncoding(String value) {
        this.schemaEncoding = value;
    }

    public String getSchemaPort() {
        return this.schemaPort;
    }

    public void setSchemaPort(String value) {
        this.schemaPort = value;
    }

    public String getSchemaHost() {
        return this.schemaHost;
    }

    public void setSchemaHost(String value) {
        this.schemaHost = value;
    }

    public String getSchemaProtocol() {
        return this.schemaProtocol;
    }

    public void setSchemaProtocol(String value) {
        this.schemaProtocol = value;
    }

    public String getSchemaPath() {
        return this.schemaPath;
    }

    public void setSchemaPath(String value) {
        this.schemaPath = value;
    }

    // Returns the boxed flag, which is null when the element was absent, so unboxing it straight
    // into a boolean throws NullPointerException.
    public Boolean isSchemaRemote() {
        return this.schemaRemote;
    }

    public void setSchemaRemote(Boolean value) {
        this.schemaRemote = value;
    }

    public Boolean isHierarchicalFormat() {
        return this.hierarchicalFormat;
    }

    public void setHierarchicalFormat(Boolean value) {
        this.hierarchicalFormat = value;
    }

    public XPathsType getXpaths() {
        return this.xpaths;
    }

    public void setXpaths(XPathsType value) {
        this.xpaths = value;
    }

    public XPathsType getRepeatingElement() {
        return this.repeatingElement;
    }

    public void setRepeatingElement(XPathsType value) {
        this.repeatingElement = value;
    }

    public XmlFieldsType getFields() {
        return this.fields;
    }

    public void setFields(XmlFieldsType value) {
        this.fields = value;
    }
}
