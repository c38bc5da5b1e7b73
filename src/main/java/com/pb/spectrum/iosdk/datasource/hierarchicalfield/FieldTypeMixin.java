/*
 * Carries Jackson type annotations so that a serialized field type holds a className property. The
 * value is simpleFieldType, listFieldType or schemaFieldType, and on reading it chooses the class
 * to build. Unknown properties are ignored.
 */
package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

@JsonTypeName(value = "FieldType")
@JsonIgnoreProperties( ignoreUnknown = true)
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, property = "className")    
@JsonSubTypes({   
  @JsonSubTypes.Type(value = SimpleFieldType.class, name = "simpleFieldType"),   
  @JsonSubTypes.Type(value = ListFieldType.class, name = "listFieldType"),   
  @JsonSubTypes.Type(value = SchemaFieldType.class, name = "schemaFieldType")  
})   
public abstract class FieldTypeMixin implements Serializable
{
    String name;
}
