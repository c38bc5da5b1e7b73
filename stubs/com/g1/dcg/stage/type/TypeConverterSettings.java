/* Stand-in for the platform's TypeConverterSettings: what a converter is built from. */
package com.g1.dcg.stage.type;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

public class TypeConverterSettings {
    private final Class fromType;
    private final Class toType;
    private final Locale locale;
    private final String defaultValue;
    private final Map<String, Serializable> options;

    public TypeConverterSettings(Class fromType, Class toType, FailedTransformationAction failedTransformationAction,
            Locale locale, String defaultValue, Map<String, Serializable> options) {
        this.fromType = fromType;
        this.toType = toType;
        this.locale = locale;
        this.defaultValue = defaultValue;
        this.options = options;
    }

    public Class getFromType() {
        return fromType;
    }

    public Class getToType() {
        return toType;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public Serializable getOption(String name) {
        return options == null ? null : options.get(name);
    }
}
