/*
 * Fixed-width schema contract: a record length, per-field lengths and start positions, and the
 * schema type name.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import java.util.List;

public interface FWSchema extends StreamSchema{
    public static final String SCHEMA_TYPE = "FWSchema";
    int getRecordLength();

    void setRecordLength(int recordLength);

    List<Integer> getLengths();

    List<Integer> getStartPositions();
}
