package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Locale;

/**
 * JSON serializer that converts {@link Locale} to a string representation using '-'s as delimiters.
 */
public class LocaleJsonSerializer extends JsonSerializer<Locale> {

  @Override
  public void serialize(Locale v, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    if (v != null) {
      // Always writes three parts, so Locale("en", "US") becomes "en-US-", which
      // LocaleJsonDeserializer splits back into the same parts.
      jsonGenerator.writeString(v.getLanguage() + "-" + v.getCountry() + "-" + v.getVariant());
    }
  }
}
