package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for fieldType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="fieldType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="required" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="locale" type="locale" minOccurs="0"/>
 *         &lt;element name="pattern" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fieldType", propOrder = {
        "name",
        "required",
        "type",
        "locale",
        "pattern"
})
public class FieldType {

    // The only required element of a field. Everything after it is optional.
    @XmlElement(required = true)
    protected String name;
    // null when absent, which is distinct from an explicit false.
    protected Boolean required;
    protected String type;
    // This Locale is the class with the same name in this package, since java.util.Locale is not
    // imported.
    protected Locale locale;
    // Held as an unparsed string. Nothing here validates it against type or locale.
    protected String pattern;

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
        // May return null, so unboxing needs a check.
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
     * Gets the value of the locale property.
     *
     * @return possible object is {@link Locale}
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Sets the value of the locale property.
     *
     * @param value allowed object is {@link Locale}
     */
    public void setLocale(Locale value) {
        this.locale = value;
    }

    /**
     * Gets the value of the pattern property.
     *
     * @return possible object is {@link String}
     */
    public String getPattern() {
        return pattern;
    }

    /**
     * Sets the value of the pattern property.
     *
     * @param value allowed object is {@link String}
     */
    public void setPattern(String value) {
        this.pattern = value;
    }

}
