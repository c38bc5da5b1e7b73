/*
 * Jackson annotations that tag a StreamField subtype as HierarchicalField in a className property
 * kept visible when reading, write the private field type under the fieldType property, and ignore
 * unknown properties.
 */
package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.iosdk.datasource.stream.StreamField;

@JsonIgnoreProperties( ignoreUnknown = true )
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "className", visible = true)
@JsonTypeName(value = "HierarchicalField")
public abstract class HierarchicalFieldMixin extends StreamField
{
  @JsonProperty("fieldType")
  private FieldType fieldType;
}
