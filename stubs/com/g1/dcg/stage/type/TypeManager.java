/* Stand-in for the platform's TypeManager: the data types of the platform by name. */
package com.g1.dcg.stage.type;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public class TypeManager {
    static final Map<String, Class<?>> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put("string", String.class);
        TYPES.put("integer", Integer.class);
        TYPES.put("long", Long.class);
        TYPES.put("float", Float.class);
        TYPES.put("double", Double.class);
        TYPES.put("bigdecimal", BigDecimal.class);
        TYPES.put("boolean", Boolean.class);
        TYPES.put("date", LocalDate.class);
        TYPES.put("time", LocalTime.class);
        TYPES.put("datetime", LocalDateTime.class);
    }

    /** @return the class of the named type, or null when the platform has no such type */
    public Class<?> getTypeClass(String name) {
        return name == null ? null : TYPES.get(name.toLowerCase(Locale.ENGLISH));
    }

    static String getTypeName(Class<?> type) {
        for (Map.Entry<String, Class<?>> entry : TYPES.entrySet()) {
            if (entry.getValue() == type) {
                return entry.getKey();
            }
        }
        return null;
    }
}
