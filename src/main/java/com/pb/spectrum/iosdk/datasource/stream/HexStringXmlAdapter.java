/*
 * JAXB adapter that hex-encodes a String for XML with SeparatorUtil and decodes it back, passing
 * null through unchanged in both directions.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.util.SeparatorUtil;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class HexStringXmlAdapter extends XmlAdapter<String, String> {

  @Override
  public String unmarshal(String hex) throws Exception {
    String value = null;
    if (hex != null) {
      value = SeparatorUtil.hexToString(hex);
    }
    return value;
  }

  @Override
  public String marshal(String value) throws Exception {
    return value != null ? SeparatorUtil.stringToHex(value) : null;
  }
}
