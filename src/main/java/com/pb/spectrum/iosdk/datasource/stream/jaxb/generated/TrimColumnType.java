/*
 * Names one column and how to trim it. The name is required, and the TrimType is written as its
 * constant name, NONE or TRIM. A missing trim element leaves the field null, not NONE, so callers
 * must handle null.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "trimColumnType", propOrder = {"name", "trim"})
public class TrimColumnType {
    @XmlElement(required = true)
    protected String name;
    @XmlSchemaType(name = "string")
    protected TrimType trim;

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public TrimType getTrim() {
        return this.trim;
    }

    public void setTrim(TrimType value) {
        this.trim = value;
    }
}
