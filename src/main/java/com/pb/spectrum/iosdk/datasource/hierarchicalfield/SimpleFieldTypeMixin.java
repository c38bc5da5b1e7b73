/*
 * Jackson annotations giving a simple field type the JSON type name simpleFieldType in the
 * className property.
 */
package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "simpleFieldType")
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, property = "className")
public abstract class SimpleFieldTypeMixin extends FieldType
{
  // Empty body, nothing needed
}
