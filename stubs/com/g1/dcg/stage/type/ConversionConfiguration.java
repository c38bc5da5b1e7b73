/* Stand-in for the platform's ConversionConfiguration: the locale and options of a conversion. */
package com.g1.dcg.stage.type;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

public class ConversionConfiguration {
    private final Locale locale;
    private final Map<String, Serializable> options;

    public ConversionConfiguration(Locale locale, Map<String, Serializable> options) {
        this.locale = locale;
        this.options = options;
    }

    public Locale getLocale() {
        return locale;
    }

    public Map<String, Serializable> getOptions() {
        return options;
    }
}
