/*
 * Wraps another TypeConverterFactory and intercepts requests flagged as packed decimal. When the
 * options map holds Boolean.TRUE under isPackedDecimal, it builds a FromPackedDecimalTypeConverter
 * from the request's settings. Otherwise it forwards the call unchanged. The delegate must be set
 * with setTypeConverterFactory before any create or canConvert call.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.type.FailedTransformationAction;
import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;
import com.g1.dcg.stage.type.TypeConverterFactory;
import com.g1.dcg.stage.type.TypeConverterSettings;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

public class FileIOTypeConverterFactory implements TypeConverterFactory {
    private static String OPTION_NAME_IS_PACKED_DECIMAL = "isPackedDecimal";

    private TypeConverterFactory typeConverterFactory;

    public void setTypeConverterFactory(TypeConverterFactory typeConverterFactory) {
        this.typeConverterFactory = typeConverterFactory;
    }

    public TypeConverter create(Class<?> fromTypeClass, Class<?> toTypeClass) throws TypeConverterException {
        // With null options the packed-decimal flag cannot be present, so this form always
        // delegates, with a bad value failing the dataflow.
        return create(fromTypeClass, toTypeClass, FailedTransformationAction.FailDataflow, null, null, null);
    }

    @Override
    public TypeConverter create(Class<?> fromTypeClass, Class<?> toTypeClass, FailedTransformationAction failedTransformationAction, Locale locale, String defaultValue, Map<String, Serializable> options) throws TypeConverterException {
        TypeConverterSettings converterSettings = new TypeConverterSettings(fromTypeClass, toTypeClass, failedTransformationAction, locale, defaultValue, options);

        converterSettings.getFromType();
        Boolean isPackedDecimal = options != null ? (Boolean) options.get(OPTION_NAME_IS_PACKED_DECIMAL) : null;

        // Boolean.TRUE.equals treats a null map, an absent key and false alike, so only an
        // explicit true selects the packed converter. A non-Boolean value under the key fails the
        // cast above.
        if(Boolean.TRUE.equals(isPackedDecimal)) {
            return new FromPackedDecimalTypeConverter(converterSettings);
        } else {
            return this.typeConverterFactory.create(fromTypeClass, toTypeClass, failedTransformationAction, locale, defaultValue, options);
        }

    }

    @Override
    public boolean canConvert(Class fromClass, Class toClass) throws TypeConverterException {
        // Answers from the delegate alone; the packed-decimal path is not consulted.
        return this.typeConverterFactory.canConvert(fromClass, toClass);
    }
}
