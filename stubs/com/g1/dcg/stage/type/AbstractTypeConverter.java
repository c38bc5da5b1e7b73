/* Stand-in for the platform's AbstractTypeConverter: null and the default value are handled here. */
package com.g1.dcg.stage.type;

import java.io.Serializable;

public abstract class AbstractTypeConverter implements TypeConverter, Cloneable {
    protected final TypeConverterSettings settings;

    protected AbstractTypeConverter(TypeConverterSettings settings) {
        this.settings = settings;
    }

    @Override
    public Serializable convert(Serializable value) throws TypeConverterException {
        if (value == null && settings.getDefaultValue() != null) {
            value = settings.getDefaultValue();
        }
        return convertValue(value);
    }

    protected abstract Serializable convertValue(Serializable value) throws TypeConverterException;
}
