package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * JSON serializer that converts {@link Locale} to a string representation using '-'s as delimiters.  This
 * deserializer will convert the string representation into a {@link Locale} object.
 */
public class LocaleJsonDeserializer extends JsonDeserializer<Locale> {

  @Override
  public Locale deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException,
      JsonProcessingException {

    String localeString = jsonParser.getValueAsString();
    Locale locale = null;
    // A null JSON value yields a null Locale.
    if (localeString != null) {
      // always language, country and variant; missing parts become empty
      String[] split = Arrays.copyOf(localeString.split("\\-", 3), 3);
      // The limit of 3 keeps any further '-' in the variant: "en-US-A-B" gives variant "A-B".
      for (int i = 0; i < split.length; i++) {
        if (split[i] == null) {
          split[i] = "";
        }
      }

      // Example: "en-US-" splits to "en", "US", "", giving Locale("en", "US", "").
      locale = new Locale(split[0], split[1], split[2]);
    }

    return locale;
  }
}
