/*
 * Binds the root XML element locale to three strings, country, language and variant, read and
 * written in that order through the fields. All three are required in the schema, but the setters
 * accept null. Code in this package that names Locale without an import gets this class, not
 * java.util.Locale.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"country", "language", "variant"})
@XmlRootElement(name = "locale")
public class Locale {
    @XmlElement(required = true)
    protected String country;
    @XmlElement(required = true)
    protected String language;
    @XmlElement(required = true)
    protected String variant;

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public String getVariant() {
        return this.variant;
    }

    public void setVariant(String value) {
        this.variant = value;
    }
}
