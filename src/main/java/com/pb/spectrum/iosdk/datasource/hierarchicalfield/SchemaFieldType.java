/*
 * A field type for records: it owns a list of HierarchicalField children, which JAXB writes inside
 * a fields wrapper, each child as any of four element classes. The copy constructor copies every
 * child. checkEquivalent sorts both child lists by name and compares them pairwise.
 * setHierarchicalFields copies entries into the existing list rather than replacing it, so the
 * list object itself stays the same.
 */
package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import com.pb.spectrum.iosdk.datasource.stream.variableformat.TagFWField;
import com.pb.spectrum.iosdk.datasource.stream.variableformat.TagField;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SchemaFieldType")
public class SchemaFieldType extends FieldType
{
    @XmlElementWrapper(name = "fields")
    @XmlElementRefs({
      @XmlElementRef(type = HierarchicalField.class),
      @XmlElementRef(type = TagField.class),
      @XmlElementRef(type = TagFWField.class),
      @XmlElementRef(type = XMLField.class)
    })
    private List<HierarchicalField> hierarchicalFields = new ArrayList<HierarchicalField>();

    public SchemaFieldType()
    {
        super();
    }

    public SchemaFieldType(SchemaFieldType originalType)
    {
      setName(originalType.getName());
      // Each child goes through HierarchicalField.copy, which also copies nested types, so the
      // whole tree is duplicated.
      for(HierarchicalField f : originalType.hierarchicalFields)
      {
        HierarchicalField newField = f.copy();
        hierarchicalFields.add(newField);
      }
    }

    public SchemaFieldType( String name, List<HierarchicalField> hierarchicalFields )
    {
        super(name);
        // The caller's list is kept as is, so later setHierarchicalFields calls clear and refill
        // that same list.
        this.hierarchicalFields = hierarchicalFields;
    }

    public SchemaFieldType( String name )
    {
        super(name);
    }

    @Override
    public boolean checkEquivalent( FieldType o )
    {
        boolean returnValue = true;
        if( !super.checkEquivalent(o) )
        {
            returnValue = false;
        }
        else if( !(getClass() == o.getClass()) )
        {
            returnValue = false;
        }
        else
        {
            SchemaFieldType schemaType = (SchemaFieldType) o;

            // Different counts fail at once, e.g. 2 fields against 3 gives false without sorting.
            if( hierarchicalFields.size() == schemaType.hierarchicalFields.size() )
            {
                // Sorting copies leaves both stored lists in their original order.
                List<HierarchicalField> sortedFields1 = new ArrayList<HierarchicalField>(hierarchicalFields);
                List<HierarchicalField> sortedFields2 = new ArrayList<HierarchicalField>(schemaType.getHierarchicalFields());

                // Fields are compared pairwise in name order, so field order does not matter.
                Collections.sort(sortedFields1);
                Collections.sort(sortedFields2);

                // Stops at the first pair that is not equivalent; e.g. fields b,a against a,b both
                // sort to a,b and match pair by pair.
                for( int x = 0; ((x < sortedFields1.size()) && returnValue); x++ )
                {
                    HierarchicalField f1 = sortedFields1.get(x);
                    HierarchicalField f2 = sortedFields2.get(x);
                    returnValue = f1.checkEquivalent(f2);
                }
            }
            else
            {
                returnValue = false;
            }
        }
        return returnValue;
    }

    public List<HierarchicalField> getHierarchicalFields()
    {
        return hierarchicalFields;
    }

    public void setHierarchicalFields( List<HierarchicalField> hierarchicalFields )
    {
        // Passing the current list would clear it before addAll and lose its entries, so that case
        // returns early.
        if( hierarchicalFields == this.hierarchicalFields )
        {
            return;
        }
        this.hierarchicalFields.clear();

        // A null argument leaves the list empty.
        if( hierarchicalFields != null )
        {
            this.hierarchicalFields.addAll(hierarchicalFields);
        }
    }

    public SchemaFieldType addField( HierarchicalField f )
    {
        hierarchicalFields.add(f);

        // Returns this so that calls can be chained.
        return this;
    }
}
