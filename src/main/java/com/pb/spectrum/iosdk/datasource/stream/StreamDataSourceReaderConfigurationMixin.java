/*
 * Jackson annotations that describe how stream reader configurations map to JSON. The type id is
 * written in a "className" property and resolved by name to one of the five listed subclasses.
 * Unknown properties are skipped when reading, and each private setting field is explicitly marked
 * for inclusion. The field list mirrors StreamDataSourceReaderConfiguration, except that it has no
 * multi-file selection flag.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.g1.dcg.stage.sort.TrimType;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceReaderConfiguration;

import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

@JsonTypeName("StreamDataSourceReaderConfiguration")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "className")
@JsonSubTypes({    
    // Each name is the value expected in "className", and each one equals the simple name of its
    // class.
    @JsonSubTypes.Type(value = CSVStreamDataSourceReaderConfiguration.class, name = "CSVStreamDataSourceReaderConfiguration"),
    @JsonSubTypes.Type(value = FWStreamDataSourceReaderConfiguration.class, name = "FWStreamDataSourceReaderConfiguration"),
    @JsonSubTypes.Type(value = LSStreamDataSourceReaderConfiguration.class, name = "LSStreamDataSourceReaderConfiguration"),
    @JsonSubTypes.Type(value = LineBasedStreamDataSourceReaderConfiguration.class, name = "LineBasedStreamDataSourceReaderConfiguration"),
    @JsonSubTypes.Type(value = XMLDataSourceReaderConfiguration.class, name = "XMLDataSourceReaderConfiguration")
})
public abstract class StreamDataSourceReaderConfigurationMixin extends DataSourceReaderConfiguration implements StreamSchema {

    @JsonProperty
    private String encoding;
    
    @JsonProperty
    private URL url;
    
    @JsonProperty
    private Map< String, TrimType > trimFields;
    
    @JsonProperty
    private boolean strictlyEnforceColumnCount;
    
    @JsonProperty
    private boolean moreColumnsThanDefinedAsMalformed;
    
    @JsonProperty
    private boolean overrideDefaultSortConfiguration = false;
    
    @JsonProperty
    private int internalCacheSize = -1;
    
    @JsonProperty
    private int externalCacheSize = -1;
    
    @JsonProperty
    private boolean useCompressedStream = false;
    
    // Initialized to null here, unlike the empty list in the configuration class.
    @JsonProperty
    private ArrayList<URL> listOfURLs = null;
}
