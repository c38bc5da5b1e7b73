/*
 * JAXB root element named Schema that holds XMLField entries. The getter returns the live list,
 * and marshalling nests each entry as an XMLField element inside a fields wrapper.
 */
package com.pb.spectrum.iosdk.datasource.stream.xml;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Identifies the root node for all the fields in the schema
 *
 */
@XmlRootElement(name = "Schema")
public class Schema implements Serializable {
    private ArrayList<XMLField> fields = new ArrayList<>();

    @XmlElementWrapper(name = "fields")
    @XmlElement(name = "XMLField")
    public ArrayList<XMLField> getFields() {
        return fields;
    }
}
