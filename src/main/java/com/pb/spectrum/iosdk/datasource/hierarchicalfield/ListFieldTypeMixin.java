/*
 * Jackson annotations giving a list field type the JSON type name listFieldType under the
 * className property.
 */
package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "listFieldType")
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, property = "className")    
public abstract class ListFieldTypeMixin extends FieldType
{
  private FieldType fieldType;
}
