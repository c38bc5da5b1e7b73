/*
 * Pairs a name with a value for one option element; both are required in the schema and both are
 * typed Object. Because they are Object, callers must check the runtime type of what getName and
 * getValue return before casting it.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "optionType", propOrder = {"name", "value"})
public class OptionType {
    @XmlElement(required = true)
    protected Object name;
    @XmlElement(required = true)
    protected Object value;

    public Object getName() {
        return this.name;
    }

    public void setName(Object value) {
        this.name = value;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
