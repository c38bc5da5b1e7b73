package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.stream.formatter.Formatter;
import com.pb.spectrum.iosdk.datasource.stream.parser.Parser;
import com.pb.spectrum.iosdk.datasource.stream.scanner.Scanner;

import java.io.Serializable;
import java.util.Map;

/**
 * A {@link ParserFormatterScannerFactory} that uses a {@link StreamSchema}'s schemaType name to look up the appropriate {@link
 * ParserFormatterScannerFactory} to consult for a {@link Parser}, {@link Formatter}, and {@link Scanner} object.
 */
public class MultiParserFormatterScannerFactory implements ParserFormatterScannerFactory {

  /**
   * The {@link ParserFormatterScannerFactory} map whose key is the schemaType - this needs to correspond to {@link StreamSchema}'s
   * getSchemaType method.
   */
  private Map<String, ParserFormatterScannerFactory> parserFormatterScannerFactories;

  /**
   * Must be called before any create method. With no map set, each lookup throws
   * NullPointerException.
   */
  public void setParserFormatterScannerFactories(Map<String, ParserFormatterScannerFactory> parserFormatterScannerFactories) {
    this.parserFormatterScannerFactories = parserFormatterScannerFactories;
  }

  /**
   * Returns an appropriate {@link Scanner} based on the input {@link StreamSchema}.
   *
   * @param schema
   * @return appropriate {@link Scanner}
   * @throws StreamConfigurationException if there is a problem creating the {@link Scanner}
   */
  @Override
  public Scanner createScanner(StreamSchema schema) throws StreamConfigurationException {
    // Rejected up front, since the lookup below calls getSchemaType on the schema.
    if (schema == null) {
      throw new IllegalArgumentException("schema cannot be null");
    }
    // Keyed by getSchemaType, for example LSSchema.SCHEMA_TYPE ("LSSchema") for the LS
    // configurations.
    ParserFormatterScannerFactory factory = parserFormatterScannerFactories.get(schema.getSchemaType());
    if (factory != null) {
      return factory.createScanner(schema);
    }
    // An unknown type raises IllegalArgumentException, not StreamConfigurationException, so
    // callers catching only the latter let it propagate.
    throw new IllegalArgumentException("Unable to find ParserFormatterScannerFactory for schema: " + schema);
  }

  /**
   * Returns an appropriate {@link Scanner} based on the input {@link StreamSchema}.  If the options parameter is not empty, then the
   * settings in this {@link Map} overrides the settings in the {@link StreamSchema}.
   *
   * @param schema
   * @param options
   * @return {@link Scanner}
   * @throws StreamConfigurationException if there is a problem creating the {@link Scanner}
   */
  @Override
  public Scanner createScanner(StreamSchema schema, Map<String, Serializable> options) throws StreamConfigurationException {
    if (schema == null) {
      throw new IllegalArgumentException("schema cannot be null");
    }
    ParserFormatterScannerFactory factory = parserFormatterScannerFactories.get(schema.getSchemaType());
    if (factory != null) {
      // Options are passed through unchanged, and the delegate decides how they override the
      // schema.
      return factory.createScanner(schema, options);
    }
    throw new IllegalArgumentException("Unable to find ParserFormatterScannerFactory for schema: " + schema);
  }

  /**
   * Returns an appropriate {@link Parser} based on the input {@link StreamSchema}.  If the options parameter is not empty, then the settings
   * in this {@link Map} overrides the settings in the {@link StreamSchema}.
   *
   * @param schema
   * @param options
   * @return {@link Parser}
   * @throws StreamConfigurationException if there is a problem creating the {@link Parser}
   */
  @Override
  public Parser createParser(StreamSchema schema, Map<String, Serializable> options) throws StreamConfigurationException {
    if (schema == null) {
      throw new IllegalArgumentException("schema cannot be null");
    }
    ParserFormatterScannerFactory factory = parserFormatterScannerFactories.get(schema.getSchemaType());
    if (factory != null) {
      // Same lookup and failure rules as createScanner.
      return factory.createParser(schema, options);
    }
    throw new IllegalArgumentException("Unable to find ParserFormatterScannerFactory for schema: " + schema);
  }

  /**
   * Returns an appropriate {@link Formatter} based on the input {@link StreamSchema}.  If the options parameter is not empty, then the
   * settings in this {@link Map} overrides the settings in the {@link StreamSchema}.
   *
   * @param schema
   * @param options
   * @return {@link Formatter}
   * @throws StreamConfigurationException if there is a problem creating the {@link Formatter}
   */
  @Override
  public Formatter createFormatter(StreamSchema schema, Map<String, Serializable> options) throws StreamConfigurationException {
    if (schema == null) {
      throw new IllegalArgumentException("schema cannot be null");
    }
    ParserFormatterScannerFactory factory = parserFormatterScannerFactories.get(schema.getSchemaType());
    if (factory != null) {
      // Each delegate makes its own check on which configuration types it accepts for formatting,
      // such as the LS factory's writer-configuration requirement.
      return factory.createFormatter(schema, options);
    }
    throw new IllegalArgumentException("Unable to find ParserFormatterScannerFactory for schema: " + schema);
  }
}
