/*
 * Jackson deserializer that decodes a hex-encoded JSON string into text with
 * SeparatorUtil.hexToString.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.pb.spectrum.iosdk.datasource.util.SeparatorUtil;

import java.io.IOException;

public class HexStringJsonDeserializer extends JsonDeserializer<String> {

  @Override
  public String deserialize(JsonParser jsonParser, DeserializationContext ctxt)
      throws IOException, JsonProcessingException {
    String value = null;
    String hex = jsonParser.getValueAsString();
    // Only null passes through as null. Unlike the Character deserializer, an empty string still
    // goes to hexToString.
    if (hex != null) {
      value = SeparatorUtil.hexToString(hex);
    }
    return value;
  }
}
