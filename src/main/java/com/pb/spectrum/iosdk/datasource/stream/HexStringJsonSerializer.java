/*
 * Writes text to JSON hex-encoded by SeparatorUtil.stringToHex.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.pb.spectrum.iosdk.datasource.util.SeparatorUtil;

import java.io.IOException;

public class HexStringJsonSerializer  extends JsonSerializer<String> {

  @Override
  public void serialize(String value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException {
    // A null value reaches writeString as null, which Jackson writes as JSON null.
    jgen.writeString(value != null ? SeparatorUtil.stringToHex(value) : null);
  }
}
