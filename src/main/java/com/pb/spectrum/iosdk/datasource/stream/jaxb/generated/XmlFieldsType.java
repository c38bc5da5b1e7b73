package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * FILE SCHEMA implementation
 *
 *
 * <p>Java class for xmlFieldsType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xmlFieldsType", propOrder = {
    "xmlField"
})
public class XmlFieldsType {

    // Entries are nillable, so the list may hold null elements as well as XmlFieldType instances.
    @XmlElement(nillable = true)
    protected List<XmlFieldType> xmlField;

    /**
     * Gets the value of the xmlField property. <p>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the xmlField property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXmlField().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XmlFieldType }
     *
     */
    public List<XmlFieldType> getXmlField() {
        // The list is created lazily, so this getter never returns null, even when no xmlField
        // element was read. Callers get the live list, not a copy.
        if (xmlField == null) {
            xmlField = new ArrayList<XmlFieldType>();
        }
        return this.xmlField;
    }
}
