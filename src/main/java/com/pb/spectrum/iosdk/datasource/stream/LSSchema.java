package com.pb.spectrum.iosdk.datasource.stream;

/**
 * interface for line sequential schema.
 */
public interface LSSchema extends FWSchema {

  /**
   * Returned by getSchemaType of both LS configurations and used as the factory lookup key.
   */
  String SCHEMA_TYPE = "LSSchema";

  String getLineSeparator();

  void setLineSeparator(String lineSeparator);
}
