/*
 * JAXB adapter that stores a Character in XML as a hex string. unmarshal decodes with
 * SeparatorUtil.hexToChar, and marshal encodes with SeparatorUtil.charToHex.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.util.SeparatorUtil;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class HexCharXmlAdapter extends XmlAdapter<String, Character> {

  @Override
  public Character unmarshal(String hex) throws Exception {
    Character value;
    if (hex == null || hex.length() == 0) {
      value = '\0'; // Treat null or empty string as an empty character
    } else {
      value = SeparatorUtil.hexToChar(hex);
    }
    return value;
  }

  @Override
  public String marshal(Character charValue) throws Exception {
    return SeparatorUtil.charToHex(charValue);
  }
}
