/*
 * Writes a Character to JSON as the hex string produced by SeparatorUtil.charToHex; it is the
 * counterpart of HexCharJsonDeserializer.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.pb.spectrum.iosdk.datasource.util.SeparatorUtil;

import java.io.IOException;

public class HexCharJsonSerializer extends JsonSerializer<Character> {

  @Override
  public void serialize(Character charValue, JsonGenerator jgen, SerializerProvider provider)
      throws IOException {

    jgen.writeString(SeparatorUtil.charToHex(charValue));

  }
}
