package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CSVMetadataType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="CSVMetadataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="encoding" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="host" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="path" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="port" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="protocol" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="delimiter" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="textQualifier" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="skipFirstRow" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="lineSeparator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="strictlyEnforceColumnCount" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="fields" type="fieldsType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CSVMetadataType", propOrder = {
    "encoding",
    "host",
    "path",
    "port",
    "protocol",
    "delimiter",
    "textQualifier",
    "skipFirstRow",
    "lineSeparator",
    "strictlyEnforceColumnCount",
    "fields"
})
public class CSVMetadataType {

    // Field access means JAXB binds these fields directly, not the getters. propOrder lists field
    // names, so renaming a field means updating propOrder too. encoding, host, path and protocol
    // are optional and stay null when absent.
    protected String encoding;
    protected String host;
    protected String path;
    // Required by the schema but held as a primitive int, so a missing element reads as 0.
    protected int port;
    protected String protocol;
    // Required elements, held as strings even though a delimiter and a qualifier are single
    // characters. Nothing here checks their length.
    @XmlElement(required = true)
    protected String delimiter;
    @XmlElement(required = true)
    protected String textQualifier;
    // Boolean, not boolean, so null means the element was absent. isSkipFirstRow can return null,
    // and unboxing it without a check throws.
    protected Boolean skipFirstRow;
    protected String lineSeparator;
    // Same as skipFirstRow: null when absent, and distinct from false.
    protected Boolean strictlyEnforceColumnCount;
    // Optional, so null when the document has no fields element.
    protected FieldsType fields;

    /**
     * Gets the value of the encoding property.
     *
     * @return possible object is {@link String}
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * Sets the value of the encoding property.
     *
     * @param value allowed object is {@link String}
     */
    public void setEncoding(String value) {
        this.encoding = value;
    }

    /**
     * Gets the value of the host property.
     *
     * @return possible object is {@link String}
     */
    public String getHost() {
        return host;
    }

    /**
     * Sets the value of the host property.
     *
     * @param value allowed object is {@link String}
     */
    public void setHost(String value) {
        this.host = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int value) {
        this.port = value;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String value) {
        this.protocol = value;
    }

    /**
     * Gets the value of the delimiter property.
     *
     * @return possible object is {@link String}
     */
    public String getDelimiter() {
        return delimiter;
    }

    /**
     * Sets the value of the delimiter property.
     *
     * @param value allowed object is {@link String}
     */
    public void setDelimiter(String value) {
        this.delimiter = value;
    }

    /**
     * Gets the value of the textQualifier property.
     *
     * @return possible object is {@link String}
     */
    public String getTextQualifier() {
        return textQualifier;
    }

    /**
     * Sets the value of the textQualifier property.
     *
     * @param value allowed object is {@link String}
     */
    public void setTextQualifier(String value) {
        this.textQualifier = value;
    }

    /**
     * Gets the value of the skipFirstRow property.
     *
     * @return possible object is {@link Boolean}
     */
    public Boolean isSkipFirstRow() {
        // Returns the wrapper. Callers must treat null as "not given".
        return skipFirstRow;
    }

    /**
     * Sets the value of the skipFirstRow property.
     *
     * @param value allowed object is {@link Boolean}
     */
    public void setSkipFirstRow(Boolean value) {
        this.skipFirstRow = value;
    }

    /**
     * Gets the value of the lineSeparator property.
     *
     * @return possible object is {@link String}
     */
    public String getLineSeparator() {
        return lineSeparator;
    }

    /**
     * Sets the value of the lineSeparator property.
     *
     * @param value allowed object is {@link String}
     */
    public void setLineSeparator(String value) {
        this.lineSeparator = value;
    }

    /**
     * Gets the value of the strictlyEnforceColumnCount property.
     *
     * @return possible object is {@link Boolean}
     */
    public Boolean isStrictlyEnforceColumnCount() {
        // May return null, like isSkipFirstRow.
        return strictlyEnforceColumnCount;
    }

    /**
     * Sets the value of the strictlyEnforceColumnCount property.
     *
     * @param value allowed object is {@link Boolean}
     */
    public void setStrictlyEnforceColumnCount(Boolean value) {
        this.strictlyEnforceColumnCount = value;
    }

    /**
     * Gets the value of the fields property.
     *
     * @return possible object is {@link FieldsType}
     */
    public FieldsType getFields() {
        return fields;
    }

    /**
     * Sets the value of the fields property.
     *
     * @param value allowed object is {@link FieldsType}
     */
    public void setFields(FieldsType value) {
        this.fields = value;
    }

}
