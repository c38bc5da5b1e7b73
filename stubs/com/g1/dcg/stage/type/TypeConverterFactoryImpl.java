/*
 * Stand-in for the platform's type converter factory: converts between text and the types of
 * TypeManager, both ways, honouring the locale and the "type_converter.<type>.pattern" options.
 */
package com.g1.dcg.stage.type;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.Map;

import org.joda.time.ReadablePartial;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TypeConverterFactoryImpl implements TypeConverterFactory {

    @Override
    public TypeConverter create(Class<?> fromTypeClass, Class<?> toTypeClass, FailedTransformationAction failedTransformationAction,
            Locale locale, String defaultValue, Map<String, Serializable> options) throws TypeConverterException {
        if (!canConvert(fromTypeClass, toTypeClass)) {
            throw new TypeConverterException("Cannot convert " + fromTypeClass + " to " + toTypeClass);
        }
        return new TextConverter(new TypeConverterSettings(fromTypeClass, toTypeClass, failedTransformationAction, locale,
                defaultValue, options));
    }

    @Override
    public boolean canConvert(Class fromClass, Class toClass) {
        String from = TypeManager.getTypeName(fromClass);
        String to = TypeManager.getTypeName(toClass);
        return from != null && to != null && (fromClass == toClass || fromClass == String.class || toClass == String.class);
    }

    private static class TextConverter extends AbstractTypeConverter {
        private static final Map<String, String> DEFAULT_PATTERNS = Map.of(
                "date", "yyyy-MM-dd", "time", "HH:mm:ss", "datetime", "yyyy-MM-dd HH:mm:ss");

        TextConverter(TypeConverterSettings settings) {
            super(settings);
        }

        @Override
        protected Serializable convertValue(Serializable value) throws TypeConverterException {
            Class<?> to = settings.getToType();
            if (value == null || settings.getFromType() == to) {
                return value;
            }
            if (to == String.class) {
                return format(value, TypeManager.getTypeName(settings.getFromType()));
            }
            String text = value.toString().trim();
            if (text.isEmpty()) {
                return null;
            }
            String type = TypeManager.getTypeName(to);
            try {
                switch (type) {
                    case "boolean":
                        if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false")) {
                            throw new IllegalArgumentException();
                        }
                        return Boolean.valueOf(text);
                    case "date":
                        return dateFormatter(type).parseLocalDate(text);
                    case "time":
                        return dateFormatter(type).parseLocalTime(text);
                    case "datetime":
                        return dateFormatter(type).parseLocalDateTime(text);
                    default:
                        return parseNumber(text, type);
                }
            } catch (IllegalArgumentException | ArithmeticException e) {
                throw new TypeConverterException("Cannot convert '" + text + "' to " + type, e);
            }
        }

        private Serializable parseNumber(String text, String type) {
            DecimalFormat numberFormat = numberFormat(type);
            numberFormat.setParseBigDecimal(true);
            ParsePosition position = new ParsePosition(0);
            BigDecimal number = (BigDecimal) numberFormat.parse(text, position);
            if (number == null || position.getIndex() != text.length()) {
                throw new IllegalArgumentException(text);
            }
            switch (type) {
                case "integer":
                    return number.intValueExact();
                case "long":
                    return number.longValueExact();
                case "float":
                    return number.floatValue();
                case "double":
                    return number.doubleValue();
                default:
                    return number;
            }
        }

        private String format(Serializable value, String type) {
            if (value instanceof ReadablePartial) {
                return dateFormatter(type).print((ReadablePartial) value);
            }
            if (value instanceof Number && pattern(type) != null) {
                return numberFormat(type).format(value);
            }
            String text = value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
            return value instanceof Number ? text.replace('.', DecimalFormatSymbols.getInstance(locale()).getDecimalSeparator()) : text;
        }

        private String pattern(String type) {
            Serializable pattern = settings.getOption("type_converter." + type + ".pattern");
            return pattern != null ? pattern.toString() : DEFAULT_PATTERNS.get(type);
        }

        private Locale locale() {
            return settings.getLocale() != null ? settings.getLocale() : Locale.getDefault(Locale.Category.FORMAT);
        }

        private DateTimeFormatter dateFormatter(String type) {
            return DateTimeFormat.forPattern(pattern(type)).withLocale(locale());
        }

        private DecimalFormat numberFormat(String type) {
            String pattern = pattern(type);
            return pattern != null ? new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale()))
                    : (DecimalFormat) NumberFormat.getInstance(locale());
        }
    }
}
