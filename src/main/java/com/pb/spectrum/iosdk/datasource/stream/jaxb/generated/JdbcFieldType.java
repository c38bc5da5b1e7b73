package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlTransient;

/**
 * <p>Java class for jdbcFieldType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="jdbcFieldType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="required" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="jdbcName" type="{http://www.w3.org/2001/XMLSchema}anyType" minOccurs="0"/>
 *         &lt;element name="width" type="{http://www.w3.org/2001/XMLSchema}anyType" minOccurs="0"/>
 *         &lt;element name="primaryKey" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="supported" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlTransient
public class JdbcFieldType {

    protected String name;
    protected Boolean required;
    protected String type;
    /**
     * Object because the schema types jdbcName as anyType. Callers must check the runtime type
     * before using it.
     */
    protected Object jdbcName;
    /**
     * Object for the same reason. A width is not necessarily numeric here.
     */
    protected Object width;
    protected Boolean primaryKey;
    /**
     * Required by the schema and primitive, so it reads false until set.
     */
    protected boolean supported;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String}
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String}
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the required property.
     *
     * @return possible object is {@link Boolean}
     */
    public Boolean isRequired() {
        return required;
    }

    /**
     * Sets the value of the required property.
     *
     * @param value allowed object is {@link Boolean}
     */
    public void setRequired(Boolean value) {
        this.required = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link String}
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link String}
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the jdbcName property.
     *
     * @return possible object is {@link Object}
     */
    public Object getJdbcName() {
        return jdbcName;
    }

    /**
     * Sets the value of the jdbcName property.
     *
     * @param value allowed object is {@link Object}
     */
    public void setJdbcName(Object value) {
        this.jdbcName = value;
    }

    /**
     * Gets the value of the width property.
     *
     * @return possible object is {@link Object}
     */
    public Object getWidth() {
        return width;
    }

    /**
     * Sets the value of the width property.
     *
     * @param value allowed object is {@link Object}
     */
    public void setWidth(Object value) {
        this.width = value;
    }

    /**
     * Gets the value of the primaryKey property.
     *
     * @return possible object is {@link Boolean}
     */
    public Boolean isPrimaryKey() {
        return primaryKey;
    }

    /**
     * Sets the value of the primaryKey property.
     *
     * @param value allowed object is {@link Boolean}
     */
    public void setPrimaryKey(Boolean value) {
        this.primaryKey = value;
    }

    /**
     * Gets the value of the supported property.
     */
    public boolean isSupported() {
        return supported;
    }

    /**
     * Sets the value of the supported property.
     */
    public void setSupported(boolean value) {
        this.supported = value;
    }

}
