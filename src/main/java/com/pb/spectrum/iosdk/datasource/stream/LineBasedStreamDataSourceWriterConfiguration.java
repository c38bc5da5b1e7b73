/*
 * Adds the skip-first-row flag to the CSV, fixed-width and line sequential writer configurations
 * and controls how their field list is bound to XML. equals and hashCode both add the flag on top
 * of the parent's values, which keeps the two consistent.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * {@link DataSourceWriterConfiguration} for writing a line based file.  This is used along with {@link StreamDataSourceWriter} and describes
 * the line based file format.
 */
@XmlType
@XmlSeeAlso({CSVStreamDataSourceWriterConfiguration.class, LSStreamDataSourceWriterConfiguration.class, FWStreamDataSourceWriterConfiguration.class})
public abstract class LineBasedStreamDataSourceWriterConfiguration extends StreamDataSourceWriterConfiguration {

  // For writers this flag requests a header line: LineBasedStreamDataSourceWriterImpl writes the
  // field names before the first row when the flag resolves to true.
  private boolean skipFirstRow;

  // Overridden only to attach JAXB mappings. The list is wrapped in one element, and each entry is
  // written under the element of its own class: Field, StreamField or FWField.
  @XmlElementWrapper
  @XmlElementRefs({@XmlElementRef(type = Field.class), @XmlElementRef(type = StreamField.class), @XmlElementRef(type = FWField.class)})
  @Override
  public List<Field> getFields() {
    return super.getFields();
  }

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
    if (!(o instanceof LineBasedStreamDataSourceWriterConfiguration)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LineBasedStreamDataSourceWriterConfiguration that = (LineBasedStreamDataSourceWriterConfiguration) o;
    return isSkipFirstRow() == that.isSkipFirstRow();
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(super.hashCode(), isSkipFirstRow());
  }
}
