/*
 * Carries Jackson annotations for the stream writer configurations. It writes a className property
 * naming the concrete type and reads that name back to pick one of five classes. It also ignores
 * unknown properties and marks eleven private fields as JSON properties.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.g1.dcg.stage.sort.TrimType;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceWriterConfiguration;

import java.net.URL;
import java.util.Map;

/**
 * The name this abstract type carries as its own type id.
 */
@JsonTypeName("StreamDataSourceWriterConfiguration")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "className")
@JsonSubTypes({
    // Each name is the simple class name, so JSON with className set to
    // CSVStreamDataSourceWriterConfiguration is read into that class.
    @JsonSubTypes.Type(value = CSVStreamDataSourceWriterConfiguration.class, name = "CSVStreamDataSourceWriterConfiguration"),
    @JsonSubTypes.Type(value = FWStreamDataSourceWriterConfiguration.class, name = "FWStreamDataSourceWriterConfiguration"),
    @JsonSubTypes.Type(value = LSStreamDataSourceWriterConfiguration.class, name = "LSStreamDataSourceWriterConfiguration"),
    @JsonSubTypes.Type(value = LineBasedStreamDataSourceWriterConfiguration.class, name = "LineBasedStreamDataSourceWriterConfiguration"),
    @JsonSubTypes.Type(value = XMLDataSourceWriterConfiguration.class, name = "XMLDataSourceWriterConfiguration")
})
public abstract class StreamDataSourceWriterConfigurationMixin extends DataSourceWriterConfiguration implements StreamSchema {

    // The field names repeat, one for one, the fields of StreamDataSourceWriterConfiguration, and
    // they are the JSON property names.
    @JsonProperty
    private String encoding;

    @JsonProperty
    private URL url;

    @JsonProperty
    private Map< String, TrimType > trimFields;

    @JsonProperty
    private boolean strictlyEnforceColumnCount;

    @JsonProperty
    private boolean append;

    @JsonProperty
    private boolean overrideDefaultSortConfiguration = false;

    @JsonProperty
    private int internalCacheSize = -1;

    @JsonProperty
    private int externalCacheSize = -1;

    @JsonProperty
    private boolean useCompressedStream = false;

    @JsonProperty
    private boolean enableMultiFile;

    @JsonProperty
    private String fieldMultiFile;
}
