/*
 * Jackson mix-in carrying the FWField type name, which is written and read in a className
 * property. Unknown JSON properties are ignored, and the private startPosition, length and
 * isPackedDecimal fields are bound as JSON properties.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "className"
)
@JsonTypeName("FWField")
public abstract class FWFieldMixin extends StreamFieldMixin
{
    @JsonProperty
	private int startPosition;

    @JsonProperty
	private int length;

    @JsonProperty
	private boolean isPackedDecimal;
}
