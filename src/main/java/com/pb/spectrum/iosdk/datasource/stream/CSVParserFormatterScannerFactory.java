/*
 * Builds the line scanner, CSV parser and CSV formatter for a stream whose schema is a CSVSchema.
 * Each create method casts the schema to CSVSchema, so any other schema type fails with a
 * ClassCastException. Parsers and formatters get one TypeConverter per schema field from the
 * inherited converter builders. They also get a delimiter and text qualifier that StreamUtils
 * resolves from the schema and the runtime options. The type converter factory, type manager and
 * read file configuration manager must all be set before use.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.stream.formatter.CSVFormatter;
import com.pb.spectrum.iosdk.datasource.stream.formatter.Formatter;
import com.pb.spectrum.iosdk.datasource.stream.parser.CSVParser;
import com.pb.spectrum.iosdk.datasource.stream.parser.Parser;
import com.pb.spectrum.iosdk.datasource.stream.scanner.LineScanner;
import com.pb.spectrum.iosdk.datasource.stream.scanner.Scanner;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CSVParserFormatterScannerFactory extends AbstractParserFormatterScannerFactory
{

    /**
     * Constructor
     */
    public CSVParserFormatterScannerFactory()
    {
    }


    /**
     * {@inheritDoc}
     */
    @Override public Scanner createScanner(StreamSchema schema)
    {
        CSVSchema csvSchema = (CSVSchema) schema;

        // Uses the schema's line separator as is. The buffer size comes from the read file
        // configuration manager, so calling this before that manager is set throws a
        // NullPointerException.
        LineScanner scanner = new LineScanner(
            csvSchema.getLineSeparator(),
            LineScanner.MAX_LINE_LENGTH, getReadFileConfigurationManager()
            .getBufferSize());

        return scanner;
    }

    /**
     * Create a scanner that respects the lineSeparator overrides
     * {@inheritDoc}
     */
    @Override public Scanner createScanner(StreamSchema schema, Map<String, Serializable> options)
    {
        CSVSchema csvSchema = (CSVSchema) schema;
        // Unlike the single-argument overload, the line ending passes through StreamUtils together
        // with the runtime options, so options can change it without changing the schema.
        String lineEnding = StreamUtils.checkRuntimeLineSeparator(csvSchema.getLineSeparator(), options);

        LineScanner scanner = new LineScanner(
            lineEnding,
            LineScanner.MAX_LINE_LENGTH,
            getReadFileConfigurationManager().getBufferSize());

        return scanner;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Parser createParser(StreamSchema schema, Map<String, Serializable> options) throws StreamConfigurationException
    {
        List<TypeConverter> converters;

        try
        {
            CSVSchema csvSchema = (CSVSchema) schema;

            // This will trigger any errors during the configuration creation
            converters = getParserConverters(schema.getFields(), options);
            Character delimiter = StreamUtils.checkRuntimeDelimiter(csvSchema, options);
            Character textQualifier = StreamUtils.checkRuntimeTextQualifier(csvSchema, options);

            return new CSVParser(delimiter, textQualifier, converters);
        }
        catch (TypeConverterException tce)
        {
            // Only converter creation failures are wrapped here; other runtime exceptions, such as
            // a failed cast to CSVSchema, propagate unchanged.
            throw new StreamConfigurationException(tce);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Formatter createFormatter(StreamSchema schema, Map<String, Serializable> options) throws StreamConfigurationException
    {
        List<TypeConverter> converters;
        try
        {
            CSVSchema csvSchema = (CSVSchema) schema;
            // This will trigger any errors during the configuration creation
            converters = getFormatterConverters(schema.getFields(), options);

            // Determine which columns should be qualified
            List<Field> fields = schema.getFields();
            // Sized by the field count and filled in field order, so flag i lines up with
            // converter i. String, Field.TYPE_DATE and Field.TYPE_DATETIME types are flagged,
            // ignoring case; for fields typed String, integer and Field.TYPE_DATE the flags are
            // true, false, true.
            boolean[] escapeFlags = new boolean[fields.size()];
            int pos = 0;
            for (Field field : fields)
            {
                escapeFlags[pos++] = (
                    field.getType().equalsIgnoreCase("string")
                        || field.getType().equalsIgnoreCase(Field.TYPE_DATE)
                        || field.getType().equalsIgnoreCase(Field.TYPE_DATETIME));
            }

            Character delimiter = StreamUtils.checkRuntimeDelimiter(csvSchema, options);
            Character textQualifier = StreamUtils.checkRuntimeTextQualifier(csvSchema, options);
            return new CSVFormatter(delimiter, textQualifier, escapeFlags, converters);
        }
        catch (TypeConverterException tce)
        {
            throw new StreamConfigurationException(tce);
        }
    }
}
