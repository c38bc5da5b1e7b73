/*
 * Describes one field of a NoSQL data source as a hierarchical field, with a required flag, a
 * primary-key flag, a data string and the name of the stage field it maps to. The type checks
 * classify the field by its inherited field type and unwrap one list level, so a list of simple or
 * schema types counts as simple or complex. copy rebuilds the field through the four-argument
 * constructor, then sets the type through FieldTypeFactory.copy and carries over the required
 * flag.
 */
package com.pb.spectrum.iosdk.datasource.nosql;

import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldTypeFactory;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalField;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "noSQLField")
@XmlAccessorType(XmlAccessType.FIELD)
public class NoSQLField extends HierarchicalField
{
    private boolean required = false;;
    private boolean primaryKey;
    private String data;
    private String stageField;

    /**
     * Used when JAXB creates the object; data and stage field stay null and both flags false.
     */
    public NoSQLField() {};

    /**
     * Maps the field onto a stage field of the same name, with no data and no key.
     */
    public NoSQLField(String name)
    {
        this(name, null, name, false);
    }

    public NoSQLField(String name, String stageField, boolean key)
    {
        this(name, null, stageField, key);
    }

    /**
     * The other constructors delegate here; none of them sets a field type, so setFieldType must
     * be called before the type checks give a useful answer.
     */
    public NoSQLField(String name, String data, String stageField, boolean key)
    {
        super(name);
        this.data = data;
        this.primaryKey = key;
        this.stageField = stageField;
    }

    public void setPrimaryKey(boolean key)
    {
        this.primaryKey = key;
    }

    public boolean getPrimaryKey()
    {
        return primaryKey;
    }

    public boolean isRequired()
    {
        return required;
    }

    public void setRequired(boolean required)
    {
        this.required = required;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    public String getData()
    {
        return data;
    }

    public boolean isSimpleField()
    {
        return isSimpleFieldType(getFieldType());
    }

    /**
     * True for a simple type or for a list whose element type is simple; a list of a schema type,
     * or a null type, gives false.
     */
    private boolean isSimpleFieldType(FieldType type)
    {
        boolean result = false;
        if (type instanceof SimpleFieldType)
        {
            result = true;
        }
        else if (type instanceof ListFieldType)
        {
            if (((ListFieldType) type).getFieldType() instanceof SimpleFieldType)
            {
                result = true;
            }
        }
        return result;
    }

    public boolean isListField()
    {
        return isListFieldType(getFieldType());
    }

    private boolean isListFieldType(FieldType type)
    {
        return (type instanceof ListFieldType);
    }

    public boolean isSchemaField()
    {
        return (getFieldType() instanceof SchemaFieldType);
    }

    /**
     * Unlike isSchemaField, this also counts a list of a schema type, so a list of records is
     * complex but not a schema field.
     */
    public boolean isComplexField()
    {
        return isSchemaFieldType(getFieldType());
    }

    /**
     * Unwraps only one list level: for a list of lists the inner list type is returned, not its
     * element.
     */
    public FieldType getInnerFieldType()
    {
        FieldType result = null;
        if (isListField())
        {
            result = ((ListFieldType) getFieldType()).getFieldType();
        }
        else
        {
            result = getFieldType();
        }
        return result;
    }

    private boolean isSchemaFieldType(FieldType type)
    {
        boolean result = false;
        if (type instanceof SchemaFieldType)
        {
            result = true;
        }
        else if (type instanceof ListFieldType)
        {
            if (((ListFieldType) type).getFieldType() instanceof SchemaFieldType)
            {
                result = true;
            }
        }
        return result;
    }

    @Override
    public NoSQLField copy()
    {
        NoSQLField result = new NoSQLField(this.getName(), this.getData(), this.getStageField(), this.getPrimaryKey(  ));
        // The constructor takes neither the field type nor the required flag, so both are carried
        // over here, the type through FieldTypeFactory.copy rather than assigned directly.
        result.setFieldType(FieldTypeFactory.copy(this.getFieldType(  )));
        result.setRequired(this.isRequired());
        return result;
    }

    public String getStageField()
    {
        return stageField;
    }

    public void setStageField(String name)
    {
        this.stageField = name;
    }
}
