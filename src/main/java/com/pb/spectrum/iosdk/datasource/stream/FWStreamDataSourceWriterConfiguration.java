/*
 * Fixed-width writer configuration: the line-based writer settings plus a record length. Per-field
 * lengths and 0-based start offsets are derived from the FWField list for the formatter, using the
 * same rules as the reader configuration.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FWStreamDataSourceWriterConfiguration extends LineBasedStreamDataSourceWriterConfiguration
    implements FWSchema {

  private int recordLength;
  public static final int MAXIMUM_LENGTH_OF_RECORD = 32760;

  @Override
  public int getRecordLength() {
    return recordLength;
  }

  @Override
  public void setRecordLength(int recordLength) {
    this.recordLength = recordLength;
  }

  @Override
  public List<Integer> getLengths() {
    List<Integer> lengths = new ArrayList<>();
    for(Field field : getFields()) {
      // A field that is not an FWField fails here with ClassCastException.
      lengths.add(((FWField) field).getLength());
    }
    return lengths;
  }

  @Override
  public List<Integer> getStartPositions() {
    List<Integer> pos = new ArrayList<>();
    for (Field field : getFields()) {
      // Start positions are stored 1-based, so a field at column 1 yields offset 0.
      pos.add(((FWField) field).getStartPosition() - 1);
    }
    return pos;
  }

  @Override
  public String getSchemaType() {
    return FWSchema.SCHEMA_TYPE;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o instanceof FWStreamDataSourceWriterConfiguration == false) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    FWStreamDataSourceWriterConfiguration that = (FWStreamDataSourceWriterConfiguration) o;

    // Two writer configurations are equal only if the superclass agrees and the record lengths
    // match. hashCode uses the same record length.
    return getRecordLength() == that.getRecordLength();

  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), getRecordLength());
  }


}
