/*
 * Builds the fixed-width reading and writing pieces from an FWSchema. It makes a scanner sized to
 * the record length. It makes a parser from the schema's start positions, lengths and a list of
 * String-to-field-type converters. It makes a formatter from the same positions plus a list of
 * field-type-to-String converters. Both converter lists are built field by field in schema order,
 * so converter i lines up with start position i and length i. Each field asks the factory's
 * typeConverterFactory for its converter with its own copy of the options, which carries that
 * field's isPackedDecimal flag and any pattern.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.stream.formatter.FWFormatter;
import com.pb.spectrum.iosdk.datasource.stream.formatter.Formatter;
import com.pb.spectrum.iosdk.datasource.stream.parser.FWParser;
import com.pb.spectrum.iosdk.datasource.stream.parser.Parser;
import com.pb.spectrum.iosdk.datasource.stream.scanner.FWScanner;
import com.pb.spectrum.iosdk.datasource.stream.scanner.Scanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FWParserFormatterScannerFactory extends AbstractParserFormatterScannerFactory {

    /**
     * Option key for the packed-decimal flag. It must equal the key FileIOTypeConverterFactory
     * reads, or packed fields get an ordinary converter.
     */
    private static String IS_PACKED_DECIMAL = "isPackedDecimal";

    /**
     * Creates an instance of Scanner
     *
     * @param schema {@link StreamSchema} needed to create a Scanner
     * @return the instance of a Scanner
     */
    @Override
    public Scanner createScanner(StreamSchema schema) {
        // The cast is unchecked, so the schema must implement FWSchema or a ClassCastException is
        // thrown.
        FWSchema fwSchema = (FWSchema) schema;
        return new FWScanner(fwSchema.getRecordLength());
    }

    /**
     * Creates and initializes a Scanner with only a Schema
     *
     * @param schema the schema information to initialize Scanner
     * @param options runtime options to help initialize Scanner
     * @return newly instantiated and initialized Scanner
     */
    @Override
    public Scanner createScanner(StreamSchema schema, Map<String, Serializable> options) {
        FWSchema fwSchema = (FWSchema) schema;
        // Unlike the one-argument form, the record length first goes through
        // StreamUtils.checkRuntimeRecordLength with the runtime options, and the scanner uses
        // whatever length that returns.
        int checkedRecordLength = StreamUtils.checkRuntimeRecordLength(
            fwSchema.getRecordLength(), options
        );

        return new FWScanner(checkedRecordLength);
    }


    /**
     * @param fields a {@link List} of {@link Field}s for getting the TypeConverter information
     * @param options runtime options for instantiating TypeConverters
     * @return a {@link List} of TypeConverters needed to create an instance of a parser
     * @throws TypeConverterException error in creating a TypeConverter
     */
    @Override
    protected List<TypeConverter> getParserConverters(List<Field> fields, Map<String, Serializable> options) throws TypeConverterException {
        // The result has one entry per field, in field order. A null field list gives an empty
        // list.
        List<TypeConverter> typeConverters = new ArrayList<>();
        if (fields != null){
            for(Field field : fields) {
                if (field != null) {
                    // Parsing starts from the text of the slice, so the source type is String. The
                    // target is the class the type manager maps to the lowercased type name; for
                    // example, "Integer" is looked up as "integer".
                    Class fromType = String.class;
                    String toTypeName = field.getType().toLowerCase();
                    Class toType = this.typeManager.getTypeClass(toTypeName);

                    // The JVM default locale is kept only for fields that are not StreamFields,
                    // since a StreamField replaces it with its own locale below.
                    Locale locale = Locale.getDefault();
                    Boolean isPackedDecimal = false;

                    if(field instanceof FWField) {
                        isPackedDecimal = ((FWField) field).isPackedDecimal();
                    }

                    // A fresh copy per field keeps one field's flag and pattern out of the next
                    // field's converter and leaves the caller's map unchanged. The options must
                    // not be null, since the HashMap copy constructor rejects null.
                    Map<String, Serializable> runtimeOptions = new HashMap<>(options);
                    runtimeOptions.put(IS_PACKED_DECIMAL, isPackedDecimal);
                    if(field instanceof StreamField) {
                        StreamField streamField = (StreamField) field;
                        locale = streamField.getLocale();
                        String pattern = streamField.getPattern();
                        if(pattern != null) {
                            // The key uses the lowercased type name, so a Date field with pattern
                            // yyyyMMdd adds type_converter.date.pattern = yyyyMMdd.
                            runtimeOptions.put("type_converter." + toTypeName + ".pattern", pattern);
                        }
                    }
                    TypeConverter converter = this.typeConverterFactory.create(fromType, toType, null, locale, null, runtimeOptions);
                    typeConverters.add(converter);
                } else {
                    // A null placeholder keeps each later converter at the same index as its
                    // field's start position and length.
                    typeConverters.add(null);
                }
            }
        }
        return typeConverters;
    }

    @Override
    protected List<TypeConverter> getFormatterConverters(List<Field> fields, Map<String, Serializable> options) throws TypeConverterException {
        List<TypeConverter> typeConverters = new ArrayList<>();
        if (fields != null){
            for(Field field : fields) {
                // Every element must be a non-null FWField, since each one is dereferenced here
                // and cast to FWField below.
                String fromTypeName = field.getType().toLowerCase();
                Class fromType = this.typeManager.getTypeClass(fromTypeName);
                // Formatting runs the other way, from the field's mapped class to String.
                Class toType = String.class;

                // On this path the locale stays null unless the field is a StreamField; it does
                // not fall back to the default locale.
                Locale locale = null;
                Boolean isPackedDecimal = ((FWField) field).isPackedDecimal();

                Map<String, Serializable> runtimeOptions = new HashMap<>(options);
                runtimeOptions.put(IS_PACKED_DECIMAL, isPackedDecimal);

                if(field instanceof StreamField) {
                    StreamField streamField = (StreamField) field;
                    locale = streamField.getLocale();
                    String pattern = streamField.getPattern();

                    if(pattern != null)
                        runtimeOptions.put("type_converter." + fromTypeName + ".pattern", pattern);
                }

                TypeConverter converter = this.typeConverterFactory.create(fromType, toType, null, locale, null, runtimeOptions);
                typeConverters.add(converter);
            }
        }
        return typeConverters;
    }

    @Override
    public Parser createParser(StreamSchema schema,  Map<String, Serializable> options) throws StreamConfigurationException {
        try {
            FWSchema fwSchema = (FWSchema) schema;
            // The caller's options are copied so the encoding added below does not change them.
            Map<String, Serializable> runtimeOptions = new HashMap<>(options);
            if (schema instanceof StreamDataSourceReaderConfiguration) {
                StreamDataSourceReaderConfiguration config = (StreamDataSourceReaderConfiguration) schema;
                // putIfAbsent lets an encoding already given at runtime win over the configured
                // one. FromPackedDecimalTypeConverter reads this CharacterEncoding key to turn
                // field text back into bytes.
                runtimeOptions.putIfAbsent("CharacterEncoding", config.getEncoding());
            }
            List<TypeConverter> converters = getParserConverters(schema.getFields(),runtimeOptions);


            return new FWParser(fwSchema.getStartPositions(), fwSchema.getLengths(),converters);
        } catch (TypeConverterException e) {
            // Converter construction failures are rethrown as StreamConfigurationException, the
            // checked exception these factory methods declare.
            throw new StreamConfigurationException(e);
        }
    }

    @Override
    public Formatter createFormatter(StreamSchema schema,Map<String, Serializable> options) throws StreamConfigurationException {
        try {
            FWSchema fwSchema = (FWSchema) schema;
            // The options reach the formatter converters as given, with no CharacterEncoding
            // default added on this path.
            List<TypeConverter> converters = getFormatterConverters(schema.getFields(), options);
            int checkedRecordLength = StreamUtils.checkRuntimeRecordLength(
                fwSchema.getRecordLength(), options
            );
            return new FWFormatter(fwSchema.getStartPositions(), fwSchema.getLengths(), checkedRecordLength,converters);
        } catch (TypeConverterException e) {
            throw new StreamConfigurationException(e);
        }
    }

}
