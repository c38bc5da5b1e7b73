/*
 * Jackson mix-in for the XML reader configuration: marking each private field with JsonProperty
 * lets Jackson read and write it, and the type name labels the JSON for polymorphic handling.
 * Field names and types must match those in the target class for the annotations to apply.
 */
package com.pb.spectrum.iosdk.datasource.stream.xml;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReaderConfigurationMixin;

import java.net.URL;

@JsonTypeName("XMLDataSourceReaderConfiguration")
public abstract class XMLDataSourceReaderConfigurationMixin extends StreamDataSourceReaderConfigurationMixin {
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
    private String schemaProtocol;
    @JsonProperty
    private int schemaPort;
    @JsonProperty
    private String schemaPath;
    @JsonProperty
    private String schemaHost;
    @JsonProperty
    private boolean validate;
    @JsonProperty
    private boolean preview;
    @JsonProperty
    private String previewFieldXPath;
}
