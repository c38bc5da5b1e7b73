/*
 * Jackson mixin that exposes StreamField's locale and pattern as JSON properties, with the locale
 * passed through the locale serializers even though JAXB skips it. The type id "StreamField" is
 * stored under "className", and unknown properties are ignored on read.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.pb.spectrum.iosdk.datasource.FieldMixin;

import java.util.Locale;

/**
 * Jackson mixin for {@link StreamField}.
 */
@JsonTypeName("StreamField")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "className")
public abstract class StreamFieldMixin extends FieldMixin
{
    @JsonProperty
    @JsonSerialize(using = LocaleJsonSerializer.class)
    @JsonDeserialize(using = LocaleJsonDeserializer.class)
    private Locale locale;

    @JsonProperty
    private String pattern;
}
