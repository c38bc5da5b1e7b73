package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The type of a {@link HierarchicalField}: a simple type, a list of a type, or a schema of fields.
 */
@XmlType(name = "FieldType")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({SimpleFieldType.class, ListFieldType.class, SchemaFieldType.class})
public abstract class FieldType implements Serializable
{
    private String name;

    // A public no-arg constructor is needed to build the object from XML. XmlSeeAlso lets XML bind
    // the three subclasses.
    public FieldType()
    {
    }

    public FieldType( String name )
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    /**
     * @return true when the other type has the same name
     */
    public boolean checkEquivalent( FieldType o )
    {
        // Compares only the names. Null gives false, and two types that both have a null name
        // count as equivalent.
        return o != null && Objects.equals(name, o.getName());
    }
}
