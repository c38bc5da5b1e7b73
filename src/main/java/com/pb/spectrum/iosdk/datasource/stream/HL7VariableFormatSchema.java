package com.pb.spectrum.iosdk.datasource.stream;

/**
 * Interface for specifying HL7 variable-format schema types
 *
 * This interface is intended to be implemented by classes that specify format
 * specific configuration parameters.
 *
 */
public interface HL7VariableFormatSchema extends StreamSchema{

  /**
   * Identifies HL7 schemas, the way FWSchema.SCHEMA_TYPE identifies fixed-width ones.
   */
  public static final String SCHEMA_TYPE="HL7Schema";

  /**
   * Returns the line separator
   * @return line separator
   */
  public String getLineSeparator();
}
