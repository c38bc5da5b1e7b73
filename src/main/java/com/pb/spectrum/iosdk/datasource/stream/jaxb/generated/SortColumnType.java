/*
 * Describes one sort column: its name, an int order value, a type string and a trim mode, which
 * JAXB binds in that element order. Because order is a primitive int, a missing element reads as
 * 0. trim maps to the TrimType enum and stays null when absent.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sortColumnType", propOrder = {"name", "order", "type", "trim"})
public class SortColumnType {
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected int order;
    @XmlElement(required = true)
    protected String type;
    // Written in XML as plain text equal to the constant name, so only NONE or TRIM map to a
    // value.
    @XmlSchemaType(name = "string")
    protected TrimType trim;

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int value) {
        this.order = value;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public TrimType getTrim() {
        return this.trim;
    }

    public void setTrim(TrimType value) {
        this.trim = value;
    }
}
