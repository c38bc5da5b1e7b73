package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FWMetadataType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="FWMetadataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="encoding" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="host" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="path" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="port" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="protocol" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="lengthOfRecord" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="fields" type="fwFieldsType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FWMetadataType", propOrder = {
    "encoding",
    "host",
    "path",
    "port",
    "protocol",
    "lengthOfRecord",
    "fields"
})
public class FWMetadataType {

    // encoding, host, path and protocol are optional and stay null when absent.
    protected String encoding;
    protected String host;
    protected String path;
    // Required by the schema but primitive, so a missing element reads as 0.
    protected int port;
    protected String protocol;
    // Required by the schema. Being primitive, a missing value reads as 0, and any int is
    // accepted, including negative values.
    protected int lengthOfRecord;
    // The element is named "fields" but typed FwFieldsType, not the FieldsType used by CSV
    // metadata. Null when absent.
    protected FwFieldsType fields;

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

    /**
     * Gets the value of the path property.
     *
     * @return possible object is {@link String}
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     *
     * @param value allowed object is {@link String}
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the port property.
     */
    public int getPort() {
        return port;
    }

    /**
     * Sets the value of the port property.
     */
    public void setPort(int value) {
        this.port = value;
    }

    /**
     * Gets the value of the protocol property.
     *
     * @return possible object is {@link String}
     */
    public String getProtocol() {
        return protocol;
    }

    /**
     * Sets the value of the protocol property.
     *
     * @param value allowed object is {@link String}
     */
    public void setProtocol(String value) {
        this.protocol = value;
    }

    /**
     * Gets the value of the lengthOfRecord property.
     */
    public int getLengthOfRecord() {
        // No range check is made, so the value is returned exactly as read.
        return lengthOfRecord;
    }

    /**
     * Sets the value of the lengthOfRecord property.
     */
    public void setLengthOfRecord(int value) {
        this.lengthOfRecord = value;
    }

    /**
     * Gets the value of the fields property.
     *
     * @return possible object is {@link FwFieldsType}
     */
    public FwFieldsType getFields() {
        return fields;
    }

    /**
     * Sets the value of the fields property.
     *
     * @param value allowed object is {@link FwFieldsType}
     */
    public void setFields(FwFieldsType value) {
        this.fields = value;
    }

}
