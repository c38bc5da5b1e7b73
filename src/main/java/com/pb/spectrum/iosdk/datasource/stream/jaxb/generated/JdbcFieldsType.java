package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for jdbcFieldsType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="jdbcFieldsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="jdbcField" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jdbcFieldsType", propOrder = {
        "jdbcField"
})
public class JdbcFieldsType {

    // Bound by element reference. The element name comes from the referenced class in
    // jdbc.jaxb.generated, not from this field, and that class is not the transient JdbcFieldType
    // in this package.
    @XmlElementRefs({
            @XmlElementRef(type = com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated.JdbcFieldType.class)
    })
    protected List<? extends com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated.JdbcFieldType> jdbcField;

    /**
     * Gets the value of the jdbcField property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the jdbcField property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJdbcField().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated.JdbcFieldType }
     */
    public List<com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated.JdbcFieldType> getJdbcField() {
        // Created on first access, so this never returns null. Absent and empty look the same.
        if (jdbcField == null) {
            jdbcField = new ArrayList<com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated.JdbcFieldType>();
        }
        // The cast removes the wildcard so callers can add items. It is unchecked and does nothing
        // at runtime.
        return (List<com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated.JdbcFieldType>) this.jdbcField;
    }

}
