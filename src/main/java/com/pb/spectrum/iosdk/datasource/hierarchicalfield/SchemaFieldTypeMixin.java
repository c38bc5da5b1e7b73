/*
 * Jackson annotations giving a schema field type the type name schemaFieldType under className and
 * mapping its child list to the JSON property fields.
 */
package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

@JsonTypeName( value = "schemaFieldType" )
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "className")
public abstract class SchemaFieldTypeMixin extends FieldType
{
  @JsonProperty("fields")
  private List<HierarchicalField> hierarchicalFields;
}
