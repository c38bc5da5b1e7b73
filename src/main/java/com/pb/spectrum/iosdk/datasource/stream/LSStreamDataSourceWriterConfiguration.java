package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * {@link DataSourceWriterConfiguration} for writing a line sequential file.  This is used along with {@link LSStreamDataSourceWriter} and
 * describes the line sequential file format.
 */
public class LSStreamDataSourceWriterConfiguration extends FWStreamDataSourceWriterConfiguration implements
    LSSchema {

  /**
   * Serialized through the HexString adapters named on the getter, under lineSeparatorAsHex, as in
   * the reader configuration.
   */
  private String lineSeparator;
  /**
   * Defaults to trimming. Boolean.TRUE is unboxed into the primitive field.
   */
  private boolean trimTrailingSpaces = Boolean.TRUE;


  /**
   * Get the line separator attribute
   *
   * @return return this line separator as hex string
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
   * Set the line separator attribute
   *
   * @param lineSeparator
   */
  @Override
  public void setLineSeparator(String lineSeparator) {
    this.lineSeparator = lineSeparator;
  }


  @Override
  public String getSchemaType() {
    // Same key as the reader configuration, so one factory serves both directions.
    return LSSchema.SCHEMA_TYPE;
  }

  /**
   * @return true if configuration is set to trim trailing spaces, false otherwise.
   */
  public boolean getTrimTrailingSpaces() {
    // Read by the LS factory and passed to LSFormatter when the formatter is built.
    return trimTrailingSpaces;
  }

  /**
   * Set if trailing spaces should be trimmed.
   *
   * @param trimTrailingSpaces
   */
  public void setTrimTrailingSpaces(boolean trimTrailingSpaces) {
    this.trimTrailingSpaces = trimTrailingSpaces;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LSStreamDataSourceWriterConfiguration)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LSStreamDataSourceWriterConfiguration that = (LSStreamDataSourceWriterConfiguration) o;
    // Both LS-specific fields take part in equality, and hashCode below must hash the same set.
    return getTrimTrailingSpaces() == that.getTrimTrailingSpaces()
        && java.util.Objects.equals(getLineSeparator(), that.getLineSeparator());
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(super.hashCode(), getLineSeparator(), getTrimTrailingSpaces());
  }
}
