/*
 * Builds the scanner, parser and formatter for line sequential schemas. Each method first casts
 * the schema to LSSchema, so any other schema type fails with a ClassCastException. The scanner
 * splits the stream by the schema's line separator and record length, and options can replace both
 * values through StreamUtils. Parsing and formatting then cut out or lay out fields by the
 * schema's start positions and lengths. Type converter failures are rethrown as
 * StreamConfigurationException.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;
import com.pb.spectrum.iosdk.datasource.stream.formatter.Formatter;
import com.pb.spectrum.iosdk.datasource.stream.formatter.LSFormatter;
import com.pb.spectrum.iosdk.datasource.stream.parser.FWParser;
import com.pb.spectrum.iosdk.datasource.stream.parser.Parser;
import com.pb.spectrum.iosdk.datasource.stream.scanner.LineScanner;
import com.pb.spectrum.iosdk.datasource.stream.scanner.Scanner;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ParserFormatterScannerFactory implementation for line sequential file.
 */
public class LSParserFormatterScannerFactory extends AbstractParserFormatterScannerFactory {

  @Override
  public Scanner createScanner(StreamSchema schema) {
    LSSchema lsSchema = (LSSchema) schema;
    // No options are given here, so the schema's separator and record length are used as stored.
    return new LineScanner(lsSchema.getLineSeparator(), lsSchema.getRecordLength(),
        getReadFileConfigurationManager().getBufferSize());
  }

  @Override
  public Scanner createScanner(StreamSchema schema, Map<String, Serializable> options) {
    LSSchema lsSchema = (LSSchema) schema;
    String checkedLineSeparator = StreamUtils.checkRuntimeLineSeparator(lsSchema.getLineSeparator(), options);
    int checkedRecordLength = StreamUtils.checkRuntimeRecordLength(lsSchema.getRecordLength(), options);
    return new LineScanner(checkedLineSeparator, checkedRecordLength,
        getReadFileConfigurationManager().getBufferSize());
  }

  @Override
  public Parser createParser(StreamSchema schema, Map<String, Serializable> options) throws StreamConfigurationException {
    try {
      LSSchema lsSchema = (LSSchema) schema;
      // The options are copied so that adding the encoding below never changes the caller's map.
      Map<String, Serializable> runtimeOptions = new HashMap<>(options);
      if (schema instanceof StreamDataSourceReaderConfiguration) {
        StreamDataSourceReaderConfiguration config = (StreamDataSourceReaderConfiguration) schema;
        // putIfAbsent keeps a CharacterEncoding option the caller already supplied; the
        // configuration's encoding only fills the gap.
        runtimeOptions.putIfAbsent("CharacterEncoding", config.getEncoding());
      }
      List<TypeConverter> converters = getParserConverters(schema.getFields(), runtimeOptions);
      // Reuses the fixed-width parser, so each field is taken from its start position and length
      // within the scanned line.
      return new FWParser(lsSchema.getStartPositions(), lsSchema.getLengths(), converters);
    } catch (TypeConverterException e) {
      throw new StreamConfigurationException(e);
    }
  }

  @Override
  public Formatter createFormatter(StreamSchema schema, Map<String, Serializable> options) throws
      StreamConfigurationException {
    try {
      LSSchema lsSchema = (LSSchema) schema;
      List<TypeConverter> converters = getFormatterConverters(schema.getFields(), options);
      int checkedRecordLength = StreamUtils.checkRuntimeRecordLength(lsSchema.getRecordLength(), options);
      // Only a writer configuration carries the trim flag passed below, so an LSSchema of any
      // other class, such as a reader configuration, is rejected here. By this point the
      // converters have already been built and the record length checked.
      if(!(lsSchema instanceof LSStreamDataSourceWriterConfiguration)){
        throw new StreamConfigurationException(new Exception("Invalid Line Sequential Data Source Writer Configuration"));
      }
      return new LSFormatter(lsSchema.getStartPositions(), lsSchema.getLengths(), checkedRecordLength, converters,
          ((LSStreamDataSourceWriterConfiguration) lsSchema).getTrimTrailingSpaces());
    } catch (TypeConverterException e) {
      throw new StreamConfigurationException(e);
    }
  }
}
