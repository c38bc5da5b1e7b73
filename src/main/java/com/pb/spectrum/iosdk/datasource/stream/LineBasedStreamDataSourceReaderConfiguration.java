/*
 * Adds the skip-first-row flag shared by the CSV, fixed-width and line sequential reader
 * configurations. XmlSeeAlso registers those classes so JAXB can bind them through this abstract
 * type.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import java.util.Objects;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * {@link DataSourceReaderConfiguration} for reading a line based file.  This is used along with {@link StreamDataSourceReader} and describes
 * the line based file format.
 */
@XmlType
@XmlSeeAlso({CSVStreamDataSourceReaderConfiguration.class, LSStreamDataSourceReaderConfiguration.class, FWStreamDataSourceReaderConfiguration.class})
public abstract class LineBasedStreamDataSourceReaderConfiguration extends StreamDataSourceReaderConfiguration {

  // Defaults to false. LineBasedStreamDataSourceReaderImpl resolves it against the runtime options
  // and, when it is set, consumes one line before counting rows.
  private boolean skipFirstRow;

  public boolean isSkipFirstRow() {
    return skipFirstRow;
  }

  public void setSkipFirstRow(boolean skipFirstRow) {
    this.skipFirstRow = skipFirstRow;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Any line-based subclass passes this check; subclasses narrow it with their own instanceof
    // test before calling here.
    if (!(o instanceof LineBasedStreamDataSourceReaderConfiguration)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LineBasedStreamDataSourceReaderConfiguration that = (LineBasedStreamDataSourceReaderConfiguration) o;
    return isSkipFirstRow() == that.isSkipFirstRow();
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(super.hashCode(), isSkipFirstRow());
  }
}
