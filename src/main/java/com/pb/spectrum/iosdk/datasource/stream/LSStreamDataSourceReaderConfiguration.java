package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * {@link DataSourceReaderConfiguration} for reading a line sequential file.  This is used along with {@link LSStreamDataSourceReader} and
 * describes the line sequential file format.
 */
@XmlRootElement
@XmlType(name = "LSStreamDataSourceReaderConfiguration")
public class LSStreamDataSourceReaderConfiguration extends FWStreamDataSourceReaderConfiguration implements
    LSSchema {

  /**
   * Serialized through the HexString adapters named on the getter, under the element
   * lineSeparatorAsHex, in both XML and JSON.
   */
  private String lineSeparator;

  /**
   * Gets the LineSeparator attribute
   *
   * @return returns this line separator as hex string
   */
  @Override
  @XmlElement(name = "lineSeparatorAsHex")
  @XmlJavaTypeAdapter(HexStringXmlAdapter.class)
  @JsonSerialize(using = HexStringJsonSerializer.class)
  @JsonDeserialize(using = HexStringJsonDeserializer.class)
  public String getLineSeparator() {
    return lineSeparator;
  }
  /**
   * Set the line Separator attribute
   *
   * @param lineSeparator
   */
  @Override
  public void setLineSeparator(String lineSeparator) {
    this.lineSeparator = lineSeparator;
  }

  @Override
  public String getSchemaType() {
    // Selects the LS factory in MultiParserFormatterScannerFactory. The writer configuration
    // returns the same key.
    return LSSchema.SCHEMA_TYPE;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses instanceof, so a subclass instance can compare equal. Inherited fields are compared by
    // super.equals.
    if (!(o instanceof LSStreamDataSourceReaderConfiguration)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LSStreamDataSourceReaderConfiguration that = (LSStreamDataSourceReaderConfiguration) o;
    return java.util.Objects.equals(getLineSeparator(), that.getLineSeparator());
  }

  @Override
  public int hashCode() {
    // Hashes the same state that equals compares, so equal objects get equal hashes.
    return java.util.Objects.hash(super.hashCode(), getLineSeparator());
  }
}
