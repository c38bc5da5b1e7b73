/*
 * Jackson deserializer that reads a hex string from JSON and turns it into a single Character with
 * SeparatorUtil.hexToChar.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.pb.spectrum.iosdk.datasource.util.SeparatorUtil;

import java.io.IOException;

public class HexCharJsonDeserializer extends JsonDeserializer<Character> {

  @Override
  public Character deserialize(JsonParser jsonParser, DeserializationContext ctxt)
      throws IOException, JsonProcessingException {
    Character value;
    // getValueAsString gives null when the current token is not a scalar value, so a JSON null
    // takes the first branch below.
    String hex = jsonParser.getValueAsString();
    if (hex == null || hex.length() == 0) {
      value = '\0'; // Treat null or empty string as an empty character
    } else {
      value = SeparatorUtil.hexToChar(hex);
    }
    return value;
  }
}
