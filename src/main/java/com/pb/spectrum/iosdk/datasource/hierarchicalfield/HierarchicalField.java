/*
 * A stream field whose type can be nested: it keeps a FieldType object next to the type name held
 * by StreamField, and JAXB writes that object under one of three element names. The copy and name
 * constructors and setFieldType keep the name in step with the object; setType changes only the
 * name. checkEquivalent compares names and then recurses into the field types. compareTo orders by
 * name with null names first, and copy makes a deep copy through FieldTypeFactory.
 */
package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import com.pb.spectrum.iosdk.datasource.stream.StreamField;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "HierarchicalField")
public class HierarchicalField extends StreamField implements Comparable<HierarchicalField>
{   
    private FieldType fieldType;

    public HierarchicalField()
    {
      // Only fieldType is set here; the inherited type name is left as the superclass default.
      fieldType = createDefaultType();
    }
    
    public HierarchicalField( HierarchicalField originalField )
    {
      // Reads the source's field type name, so the source must have a non-null field type or this
      // throws NullPointerException.
      super(originalField.getName(), originalField.getFieldType().getName());
      // A deep copy, so later changes to either field's type object do not reach the other.
      fieldType = FieldTypeFactory.copy(originalField.fieldType);
    }

    public HierarchicalField(String name)
    {
      // createDefaultType runs twice: once for the type name, once for a separate SimpleFieldType
      // object; both are named string.
      super(name, createDefaultType().getName());
      fieldType = createDefaultType();
    }
    
    @XmlElements(value = {
      @XmlElement(name = "simpleFieldType", type = com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType.class),
      @XmlElement(name = "listFieldType", type = com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType.class),
      @XmlElement(name = "schemaFieldType", type = com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType.class)
    })
    public FieldType getFieldType()
    {
        return fieldType;
    }

    /**
     * Provides the ability to fully define the field based on an existing field type object.
     *
     * To set just the type name: setType()
     */
    public void setFieldType( FieldType fieldType )
    {
        this.fieldType = fieldType;
        // fieldType must be non-null, since its name is read to update the inherited type name.
        super.setType(fieldType.getName());
    }

    /**
     * Method inherited from StreamField class. Only the name of the type can be set with this method.
     */
    @Override
    public void setType( String type )
    {
        // Only the name changes; fieldType keeps its old object, so the two can disagree
        // afterwards.
        super.setType(type);
    }

    public static FieldType createDefaultType()
    {
        return new SimpleFieldType();
    }

    public boolean checkEquivalent(HierarchicalField obj)
    {
        boolean returnValue = false;
        
        if( obj == null)
        {
            return returnValue;
        }

        // Names must match first, with two null names counting as a match.
        if( equalObjects(getName(), obj.getName()) )
        {
          // When this field has no type object, the other must also have none to be equivalent.
          if (fieldType == null)
          {
            return (obj.getFieldType() == null);
          }
          returnValue = fieldType.checkEquivalent(obj.getFieldType());
        }

        return returnValue;
    }

    private boolean equalObjects( Object obj1, Object obj2 )
    {
        if( obj1 == null )
        {
            return (obj2 == null);
        }
        else
        {
            return (obj1.equals(obj2));
        }
    }

    @Override
    public int compareTo( HierarchicalField o )
    {
        int returnValue = 0;

        // A null argument sorts before this field.
        if( o == null )
        {
            returnValue = 1;
        }
        else if( getName() != null )
        {
            // A named field sorts after one with a null name, e.g. "a" against null gives 1; two
            // null names compare as 0 below.
            returnValue = o.getName() == null ? 1 : getName().compareTo(o.getName());
        }
        else if( o.getName() == null )
        {
            returnValue = 0;
        }
        else
        {
            returnValue = -1;
        }

        return returnValue;
    }
    
    public HierarchicalField copy()
    {
      return new HierarchicalField(this);
    } 
}
