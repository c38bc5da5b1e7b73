package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * FILE SCHEMA implementation
 *
 *
 * <p>Java class for xmlFieldType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xmlFieldType", propOrder = {
    "xpath",
    "name",
    "include",
    "type"
})
public class XmlFieldType {

    // xpath and name are required elements, and propOrder fixes their output order, so renaming or
    // reordering these fields must stay in step with the xmlFieldType schema type.
    @XmlElement(required = true)
    protected String xpath;
    @XmlElement(required = true)
    protected String name;
    // include and type are optional elements. Being boxed, they stay null when the element is
    // absent.
    protected Boolean include;
    protected String type;

    /**
     * Gets the value of the xpath property.
     *
     * @return possible object is {@link String }
     */
    public String getXpath() {
        return xpath;
    }

    /**
     * Sets the value of the xpath property.
     *
     * @param value allowed object is {@link String }
     */
    public void setXpath(String value) {
        this.xpath = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the include property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isInclude() {
        // Returns null, not false, when no include element was present, so unboxing without a
        // check throws NullPointerException.
        return include;
    }

    /**
     * Sets the value of the include property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setInclude(Boolean value) {
        this.include = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link String }
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link String }
     */
    public void setType(String value) {
        this.type = value;
    }
}
