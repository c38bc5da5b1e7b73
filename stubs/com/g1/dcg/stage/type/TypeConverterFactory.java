/* Stand-in for the platform's TypeConverterFactory. */
package com.g1.dcg.stage.type;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

public interface TypeConverterFactory {
    TypeConverter create(Class<?> fromTypeClass, Class<?> toTypeClass, FailedTransformationAction failedTransformationAction,
            Locale locale, String defaultValue, Map<String, Serializable> options) throws TypeConverterException;

    boolean canConvert(Class fromClass, Class toClass) throws TypeConverterException;
}
