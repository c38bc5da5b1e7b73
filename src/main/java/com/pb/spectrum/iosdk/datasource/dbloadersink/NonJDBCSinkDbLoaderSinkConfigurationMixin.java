/*
 * Jackson mixin that serializes the private preserveBlanks and unrecoverable booleans as JSON
 * properties and hides the getPreserveBlank and getUnrecoverable text getters, so JSON carries the
 * flags rather than the clause text.
 */
package com.pb.spectrum.iosdk.datasource.dbloadersink;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class NonJDBCSinkDbLoaderSinkConfigurationMixin {

    public NonJDBCSinkDbLoaderSinkConfigurationMixin() {
    }

    @JsonProperty("preserveBlanks")
    private boolean preserveBlanks;
    @JsonProperty("unrecoverable")
    private boolean unrecoverable;

    @JsonIgnore
    public String getPreserveBlank()
    {
        return null;
    }

    @JsonIgnore
    public String getUnrecoverable()
    {
        return null;
    }
}
