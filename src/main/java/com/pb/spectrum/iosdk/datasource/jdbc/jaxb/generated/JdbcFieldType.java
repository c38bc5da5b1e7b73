/*
 * Adds a parentName value to the stream package's field type of the same simple name and binds it
 * as the jdbcField root element. The superclass is written in full because both classes share that
 * simple name.
 */
package com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "jdbcField")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jdbcFieldType", propOrder = {"name", "required",
         "type", "jdbcName", "width", "primaryKey", "supported", "parentName"})
public class JdbcFieldType
    extends com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.JdbcFieldType
{
    protected Object parentName;

    public Object getParentName()
    {
        return parentName;
    }

    public void setParentName(Object value)
    {
        this.parentName = value;
    }
}
