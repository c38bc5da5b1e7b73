/*
 * Declares a factory that builds scanners, parsers and formatters from a StreamSchema, optionally
 * tuned by a map of serializable options. Every creator can fail with
 * StreamConfigurationException, which wraps the underlying cause.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.stream.formatter.Formatter;
import com.pb.spectrum.iosdk.datasource.stream.parser.Parser;
import com.pb.spectrum.iosdk.datasource.stream.scanner.Scanner;

import java.io.Serializable;
import java.util.Map;

/**
 * Interface factory to generate parsers, formatters and scanners based on a stream schema.
 *
 */
public interface ParserFormatterScannerFactory {

    Scanner createScanner( StreamSchema schema, Map< String, Serializable > options ) throws StreamConfigurationException;
    /**
     * This variant takes no options map; the implementation decides which defaults it applies.
     */
    Scanner createScanner( StreamSchema schema ) throws StreamConfigurationException;

    Parser createParser( StreamSchema schema, Map< String, Serializable > sysOptions ) throws StreamConfigurationException;

    Formatter createFormatter( StreamSchema schema, Map< String, Serializable > options ) throws StreamConfigurationException;
}
