/*
 * Jackson mix-in for spreadsheet fields, adding to StreamFieldMixin's annotations. Its four
 * private fields are forced into JSON through @JsonProperty. The type name "SpreadsheetField" is
 * written in a "className" property. Unknown properties are skipped when reading.
 */
package com.pb.spectrum.iosdk.datasource.stream.spreadsheet;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.iosdk.datasource.stream.StreamFieldMixin;

@JsonTypeName("SpreadsheetField")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,property = "className")
public abstract class SpreadsheetFieldMixin extends StreamFieldMixin {
    /**
     * These names must match the target class's field names for the mix-in annotations to apply.
     */
    @JsonProperty private String columnName;
    @JsonProperty private int fieldIndex;
    @JsonProperty private boolean selected;
    @JsonProperty private boolean isNullable;
}
