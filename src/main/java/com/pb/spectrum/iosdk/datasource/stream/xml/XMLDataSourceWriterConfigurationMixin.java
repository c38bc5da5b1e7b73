/*
 * Jackson mixin for XMLDataSourceWriterConfiguration: each private field here matches a field of
 * the same name in that class and marks it with @JsonProperty, so private state is read and
 * written without going through the accessors. The type name gives the id used when the
 * configuration is written as one of several subtypes.
 */
package com.pb.spectrum.iosdk.datasource.stream.xml;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceWriterConfigurationMixin;

import java.net.URL;

/**
 * Jackson mixin for {@link XMLDataSourceWriterConfiguration}.
 * Not intending to use this class directly, therefore this class is abstract.
 */
@JsonTypeName(value="XMLDataSourceWriterConfiguration")
public abstract class XMLDataSourceWriterConfigurationMixin extends StreamDataSourceWriterConfigurationMixin {
	
	/**
	 * Each field's name and type must match the target class exactly; a rename on one side
	 * silently drops that property from the JSON.
	 */
	@JsonProperty
	private String protocol;
	@JsonProperty
	private int port;
	@JsonProperty
	private String path;
	@JsonProperty
	private String host;
	@JsonProperty
	private URL schemaUrl;
	@JsonProperty
	private String schemaEncoding;
	@JsonProperty
	private String schemaHost;
	@JsonProperty
	private String schemaProtocol;
	@JsonProperty
	private String schemaPort;
	@JsonProperty
	private String schemaPath;
	@JsonProperty
	private String rootElement;
	@JsonProperty
	private String repeatingElement;
	@JsonProperty
	private boolean generateSchemaAtRuntime;
	@JsonProperty
	private String runtimeSchemaHost;
	@JsonProperty
	private String runtimeSchemaProtocol;
	@JsonProperty
	private String runtimeSchemaPath;
	@JsonProperty
	private String runtimeSchemaPort;
	/**
	 * Attaches to the target's xmlNamespaceDetails field, not to its getNamespaces/setNamespaces
	 * accessors.
	 */
	@JsonProperty
	private XMLNamespaceDetails[] xmlNamespaceDetails;
}
