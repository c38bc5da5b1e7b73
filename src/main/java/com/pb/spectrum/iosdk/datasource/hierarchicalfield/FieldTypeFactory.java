/*
 * Deep-copies a field type according to its concrete subclass, returning null for null input.
 */
package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import javax.xml.bind.annotation.XmlTransient;

@XmlTransient
public class FieldTypeFactory
{
  public static FieldType copy( FieldType original )
  {
    if( original == null )
    {
      return null;
    }
    
    FieldType typeCopy = null;
    
    if( original instanceof SimpleFieldType )
    {
      // Simple types carry only a name, so copying the name is enough.
      typeCopy = new SimpleFieldType(original.getName());
    }
    else if( original instanceof ListFieldType )
    {
      // The list and schema copy constructors recurse back into this method or into
      // HierarchicalField.copy for nested types.
      typeCopy = new ListFieldType((ListFieldType)original);
    }
    else if( original instanceof SchemaFieldType )
    {
      typeCopy = new SchemaFieldType((SchemaFieldType)original);
    }
    else
    {
      // Any other FieldType subclass is rejected, so a new subtype must be added here before it
      // can be copied.
      throw new IllegalArgumentException("Unsupported field type: "+original);
    }
    
    return typeCopy;
  }
}
