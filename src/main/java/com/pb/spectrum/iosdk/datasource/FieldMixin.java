/*
 * Jackson annotations for polymorphic field mapping: each serialized field carries a className
 * property whose value selects one of five subtypes when reading, and unknown properties are
 * ignored so extra JSON keys do not fail deserialization.
 */
package com.pb.spectrum.iosdk.datasource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.iosdk.datasource.jdbc.JdbcField;
import com.pb.spectrum.iosdk.datasource.stream.FWField;
import com.pb.spectrum.iosdk.datasource.stream.StreamField;
import com.pb.spectrum.iosdk.datasource.stream.spreadsheet.SpreadsheetField;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLField;

import java.io.Serializable;

/**
 * A base mixin used to ensure all implementations of {@link Field} are all 
 * correctly annotated for serialization.
 */
@JsonTypeName(value = "Field")
@JsonIgnoreProperties(ignoreUnknown = true )
@JsonTypeInfo( use = JsonTypeInfo.Id.NAME, property = "className" )
@JsonSubTypes( { @JsonSubTypes.Type( value = StreamField.class, name = "StreamField" ), 
	@JsonSubTypes.Type( value = FWField.class, name = "FWField" ),
	@JsonSubTypes.Type( value = JdbcField.class, name = "JdbcField" ),
	@JsonSubTypes.Type( value = XMLField.class, name = "XMLField" ),
	@JsonSubTypes.Type( value = SpreadsheetField.class, name = "SpreadsheetField" ) } )
public abstract class FieldMixin implements Serializable{

	// Annotated so Jackson maps name as a property even though the field is private.
	@JsonProperty
	private String name;
	// Type is mapped the same way as name.
	@JsonProperty
	private String type;
	
}
