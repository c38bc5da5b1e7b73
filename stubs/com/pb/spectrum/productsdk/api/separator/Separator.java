/* Stand-in for the platform's Separator: a named field separator, record separator or text qualifier. */
package com.pb.spectrum.productsdk.api.separator;

/**
 * The value is in the form that SeparatorUtil decodes: a field separator or text qualifier is one literal
 * character or its four-digit hexadecimal code; a record separator is a sequence of CR/LF tokens, one literal
 * character or hexadecimal codes.
 */
public class Separator {
    private final SeparatorKey key;
    private final String value;

    public Separator(String name, String value) {
        this.key = new SeparatorKey(name);
        this.value = value;
    }

    public SeparatorKey getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
