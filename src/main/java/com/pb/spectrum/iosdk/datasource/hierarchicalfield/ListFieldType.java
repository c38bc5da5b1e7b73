/*
 * A field type for lists, holding the element type as a nested FieldType that JAXB writes under
 * one of three element names. Copying is deep, through FieldTypeFactory. Equivalence needs the
 * superclass check to pass, the other type to be a list, and the element types to be equivalent,
 * where two null element types also match.
 */
package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ListFieldType")
public class ListFieldType extends FieldType
{    
    @XmlElements(value = {
      @XmlElement(name = "simpleFieldType", type = com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType.class),
      @XmlElement(name = "listFieldType", type = com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType.class),
      @XmlElement(name = "schemaFieldType", type = com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType.class)
    })
    private FieldType fieldType;

    public ListFieldType()
    {
        super();
    }
    
    public ListFieldType(ListFieldType originalType)
    {
      // The implicit no-argument superclass constructor runs first, then the name is set.
      setName(originalType.getName());
      this.fieldType = FieldTypeFactory.copy(originalType.fieldType);
    }

    public ListFieldType( String name, FieldType fieldType )
    {
        super(name);
        // Stored as given, not copied, so the caller's type object is shared with this list type.
        this.fieldType = fieldType;
    }

    @Override
    public boolean checkEquivalent( FieldType o )
    {
        // a list is equivalent to a list of an equivalent type
        return super.checkEquivalent(o) && o instanceof ListFieldType && (fieldType == null
            ? ((ListFieldType) o).fieldType == null : fieldType.checkEquivalent(((ListFieldType) o).fieldType));
    }

    public FieldType getFieldType()
    {
        return fieldType;
    }

    public void setFieldType( FieldType fieldType )
    {
        // Also stored without copying, unlike the copy constructor.
        this.fieldType = fieldType;
    }
}
