/*
 * Jackson mixin that gives XMLField its JSON form. It marks the XML-specific private fields as
 * properties, skips unknown properties when reading, and tags each object with its type name so it
 * can be told apart from other field types.
 */
package com.pb.spectrum.iosdk.datasource.stream.xml;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalField;

/**
 * The type id goes in the "className" property, here "XMLField". Because visible is true, that
 * value is also passed on as an ordinary property when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, property="className", visible=true)
@JsonTypeName("XMLField")
public abstract class XMLFieldMixin extends HierarchicalField {
	/**
	 * Names must match the XMLField fields one for one.
	 */
	@JsonProperty
	private boolean include;
	@JsonProperty
	private String sourceName;
	@JsonProperty
	private boolean isAttribute;
	@JsonProperty
	private boolean isNillable;
	@JsonProperty
	private String prefix;
	//Derived from the field type, so kept out of the JSON form.
	@JsonIgnore
	abstract FieldType getInnerFieldType();

}
