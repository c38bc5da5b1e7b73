package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for fwFieldsType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="fwFieldsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="fwField" type="fwFieldType" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fwFieldsType", propOrder = {
        "fwField"
})
public class FwFieldsType {

    // nillable means xsi:nil entries arrive as null list items, so callers iterating this list may
    // meet nulls.
    @XmlElement(nillable = true)
    protected List<FwFieldType> fwField;

    /**
     * Gets the value of the fwField property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fwField property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFwField().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FwFieldType }
     */
    public List<FwFieldType> getFwField() {
        // Created on first access, so this never returns null. Absent and empty give the same
        // result, and there is no setter; add to the returned list instead.
        if (fwField == null) {
            fwField = new ArrayList<FwFieldType>();
        }
        return this.fwField;
    }

}
