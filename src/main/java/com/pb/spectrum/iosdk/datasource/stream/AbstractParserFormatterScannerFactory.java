package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;
import com.g1.dcg.stage.type.TypeConverterFactory;
import com.g1.dcg.stage.type.TypeManager;
import com.pb.spectrum.iosdk.datasource.Field;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the per-field type converters for parsers and formatters. setTypeConverterFactory and
 * setTypeManager must be called before either converter method runs, because both dereference
 * those fields for every field.
 */
public abstract class AbstractParserFormatterScannerFactory implements ParserFormatterScannerFactory
{
    private static final String DEFAULT_TYPE = "string";
    /**
     * Factory used to create {@link TypeConverter}s
     */
    protected TypeConverterFactory typeConverterFactory;


    /**
     * Field used to gather type names and classes
     */
    protected TypeManager typeManager;

    private ReadFileConfigurationManager readFileConfigurationManager;


    /**
     * Constructor
     */
    public AbstractParserFormatterScannerFactory()
    {
    }


    /**
     * Sets the {@link TypeConverterFactory}.
     */
    public void setTypeConverterFactory(TypeConverterFactory typeConverterFactory)
    {
        this.typeConverterFactory = typeConverterFactory;
    }


    /**
     * Sets the {@link TypeManager}.
     */
    public void setTypeManager(TypeManager typeManager)
    {
        this.typeManager = typeManager;
    }


    public ReadFileConfigurationManager getReadFileConfigurationManager()
    {
        return readFileConfigurationManager;
    }

    public void setReadFileConfigurationManager(ReadFileConfigurationManager readFileConfigurationManager)
    {
        this.readFileConfigurationManager = readFileConfigurationManager;
    }

    /**
     * Returns an {@link List} of {@link TypeConverter}s based on the given fields and options. The type
     * conversion is being assumed "from" a string "to" the type specified by the field.
     *
     * @param fields List of {@link Field}s
     * @param options Runtime configuration options
     * @return non-null {@link List}
     * @throws TypeConverterException if a converter cannot be created
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected List<TypeConverter> getParserConverters(List<Field> fields, Map<String, Serializable> options) throws TypeConverterException
    {
        // Create a list to hold the type converters
        List<TypeConverter> typeConverters = new ArrayList<TypeConverter>();

        // Create a type converter for the current Field
        if (fields != null)
        {
            // A null field list yields an empty list. Otherwise each field is used, so options
            // must be non-null, because the HashMap copy below needs it.
            for (Field field : fields)
            {
                if (field != null)
                {
                    // From class is string
                    Class<?> fromClass = String.class;

                    // To class is the class represented by the field type (also lower cased)
                    String type = field.getType().toLowerCase();
                    // The type name is lower-cased before lookup, so "String" and "string" resolve
                    // to the same class.
                    Class<?> toClass = typeManager.getTypeClass(type);

                    // Locale and options come from specific field, if present (defaulting if not)
                    Locale locale = Locale.getDefault();

                    // Clone map so modifications for specific fields can be added without interfering
                    Map<String, Serializable> localOptions = new HashMap<String, Serializable>(options);

                    // For a StreamField, the default locale is replaced by whatever the field's
                    // getLocale returns.
                    if (field instanceof StreamField)
                    {
                        StreamField sField = (StreamField) field;
                        locale = sField.getLocale();
                        String pattern = sField.getPattern();
                        if (pattern != null)
                        {
                            // The key is built from the lower-cased type; for example, a "date"
                            // field with a pattern sets "type_converter.date.pattern". This change
                            // only touches the per-field copy.
                            localOptions.put("type_converter." + type + ".pattern", pattern);
                        }
                    }

                    // Create the type converter and add it to the collection
                    TypeConverter typeConverter = this.typeConverterFactory.create(fromClass, toClass, null, locale, null,
                        localOptions);
                    // Position i in the returned list matches position i in fields.
                    typeConverters.add(typeConverter);
                }
                else
                {
                    // need this because converters are index by position thus nulls must be there to prevent the
                    // field locations/indexes from changing
                    typeConverters.add(null);
                }
            }
        }

        return typeConverters;
    }

    /**
     * <p>Returns an {@link List} of {@link TypeConverter}s based on the given fields and options. The type
     * conversion is being assumed "to" a string "from" the type specified by the field.</p>
     *
     * @param fields List of {@link Field}s
     * @param options Runtime configuration options
     * @return non-null {@link List}
     * @throws TypeConverterException if a converter cannot be created
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected List<TypeConverter> getFormatterConverters(List<Field> fields, Map<String, Serializable> options) throws
        TypeConverterException
    {
        // Create a list to hold the type converters
        List<TypeConverter> typeConverters = new ArrayList<TypeConverter>();

        // Create a type converter from the current Field
        if (fields != null)
        {
            // Unlike the parser variant, null entries are not skipped here. The formatter list
            // also lines up one-to-one with fields.
            for (Field field : fields)
            {
                // From class is the class represented by the field type (also lower cased)
                String type = field.getType().toLowerCase();
                Class<?> fromClass = typeManager.getTypeClass(type);

                // To class is string
                Class<?> toClass = String.class;

                // Non-StreamField fields get a null locale here, whereas the parser variant falls
                // back to Locale.getDefault().
                Locale locale = null;
                // Clone map so modifications for specific fields can be added without interfering
                Map<String, Serializable> localOptions = new HashMap<String, Serializable>(options);

                // Locale and options come from specific field, if present (defaulting if not)
                if (field instanceof StreamField)
                {
                    StreamField sField = (StreamField) field;
                    locale = sField.getLocale();
                    String pattern = sField.getPattern();
                    if (pattern != null)
                    {
                        // Same per-field pattern key as in getParserConverters, written only into
                        // this field's option copy.
                        localOptions.put("type_converter." + type + ".pattern", pattern);
                    }
                }

                // Create the type converter and add it to the list
                TypeConverter typeConverter = this.typeConverterFactory.create(fromClass, toClass, null, locale, null,
                    localOptions);
                typeConverters.add(typeConverter);
            }
        }

        return typeConverters;
    }
}
