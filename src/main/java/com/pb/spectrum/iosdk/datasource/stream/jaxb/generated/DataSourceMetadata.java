package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="CSVMetadata" minOccurs="0"/>
 *         &lt;element ref="FWMetadata" minOccurs="0"/>
 *         &lt;element ref="XMLMetadata" minOccurs="0"/>
 *         &lt;element ref="LSMetadata" minOccurs="0"/>
 *         &lt;element ref="JdbcMetadataRef" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csvMetadata",
    "fwMetadata",
    "xmlMetadata",
    "lsMetadata",
    "jdbcMetadataRef"
})
@XmlRootElement(name = "dataSourceMetadata")
public class DataSourceMetadata {

    // The XML element names differ from the field names. propOrder uses the field names, while
    // @XmlElement sets the tags written and read.
    @XmlElement(name = "CSVMetadata")
    protected CSVMetadataType csvMetadata;
    // All five entries are optional. A document can carry any combination, and each missing one
    // stays null.
    @XmlElement(name = "FWMetadata")
    protected FWMetadataType fwMetadata;
    @XmlElement(name = "XMLMetadata")
    protected XMLMetadataType xmlMetadata;
    @XmlElement(name = "LSMetadata")
    protected LSMetadataType lsMetadata;
    // The element name JdbcMetadataRef comes from this annotation, not from the field name.
    @XmlElement(name = "JdbcMetadataRef")
    protected JdbcMetadataRefType jdbcMetadataRef;

    /**
     * Gets the value of the csvMetadata property.
     *
     * @return possible object is {@link CSVMetadataType}
     */
    public CSVMetadataType getCSVMetadata() {
        // With field access, the getter names play no part in binding.
        return csvMetadata;
    }

    /**
     * Sets the value of the csvMetadata property.
     *
     * @param value allowed object is {@link CSVMetadataType}
     */
    public void setCSVMetadata(CSVMetadataType value) {
        this.csvMetadata = value;
    }

    /**
     * Gets the value of the fwMetadata property.
     *
     * @return possible object is {@link FWMetadataType}
     */
    public FWMetadataType getFWMetadata() {
        return fwMetadata;
    }

    /**
     * Sets the value of the fwMetadata property.
     *
     * @param value allowed object is {@link FWMetadataType}
     */
    public void setFWMetadata(FWMetadataType value) {
        this.fwMetadata = value;
    }

    /**
     * Gets the value of the xmlMetadata property.
     *
     * @return possible object is {@link XMLMetadataType}
     */
    public XMLMetadataType getXMLMetadata() {
        return xmlMetadata;
    }

    /**
     * Sets the value of the xmlMetadata property.
     *
     * @param value allowed object is {@link XMLMetadataType}
     */
    public void setXMLMetadata(XMLMetadataType value) {
        this.xmlMetadata = value;
    }

    /**
     * Gets the value of the lsMetadata property.
     *
     * @return possible object is {@link LSMetadataType}
     */
    public LSMetadataType getLSMetadata() {
        return lsMetadata;
    }

    /**
     * Sets the value of the lsMetadata property.
     *
     * @param value allowed object is {@link LSMetadataType}
     */
    public void setLSMetadata(LSMetadataType value) {
        this.lsMetadata = value;
    }

    /**
     * Gets the value of the jdbcMetadataRef property.
     *
     * @return possible object is {@link JdbcMetadataRefType}
     */
    public JdbcMetadataRefType getJdbcMetadataRef() {
        return jdbcMetadataRef;
    }

    /**
     * Sets the value of the jdbcMetadataRef property.
     *
     * @param value allowed object is {@link JdbcMetadataRefType}
     */
    public void setJdbcMetadataRef(JdbcMetadataRefType value) {
        this.jdbcMetadataRef = value;
    }

}
