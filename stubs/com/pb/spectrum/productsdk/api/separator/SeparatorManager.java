/* Stand-in for the platform's SeparatorManager: the system separators and the ones users saved. */
package com.pb.spectrum.productsdk.api.separator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each list gives the system separators in a fixed order, then the user defined ones in the order they were
 * first saved. User defined separators are kept in memory by this manager, by name: saving one under a name
 * already saved replaces its value, deleting one removes the user defined separator of that name.
 */
public class SeparatorManager {
    private static final List<Separator> FIELD_SEPARATORS = List.of(
            new Separator("Comma", ","),
            new Separator("Tab", "0009"),
            new Separator("Semicolon", ";"),
            new Separator("Pipe", "|"),
            new Separator("Space", "0020"));
    private static final List<Separator> RECORD_SEPARATORS = List.of(
            new Separator("Unix (LF)", "LF"),
            new Separator("Macintosh (CR)", "CR"),
            new Separator("Windows (CRLF)", "CRLF"));
    private static final List<Separator> TEXT_QUALIFIERS = List.of(
            new Separator("Double Quote", "\""),
            new Separator("Single Quote", "'"));

    private final Map<String, Separator> userFieldSeparators = new LinkedHashMap<>();
    private final Map<String, Separator> userRecordSeparators = new LinkedHashMap<>();
    private final Map<String, Separator> userTextQualifiers = new LinkedHashMap<>();

    public List<Separator> getFieldSeparators() {
        return list(FIELD_SEPARATORS, userFieldSeparators);
    }

    public void saveFieldSeparator(Separator separator) {
        save(userFieldSeparators, separator);
    }

    public void deleteFieldSeparator(Separator separator) {
        delete(userFieldSeparators, separator);
    }

    public List<Separator> getRecordSeparators() {
        return list(RECORD_SEPARATORS, userRecordSeparators);
    }

    public void saveRecordSeparator(Separator separator) {
        save(userRecordSeparators, separator);
    }

    public void deleteRecordSeparator(Separator separator) {
        delete(userRecordSeparators, separator);
    }

    public List<Separator> getTextQualifiers() {
        return list(TEXT_QUALIFIERS, userTextQualifiers);
    }

    public void saveTextQualifier(Separator separator) {
        save(userTextQualifiers, separator);
    }

    public void deleteTextQualifier(Separator separator) {
        delete(userTextQualifiers, separator);
    }

    private static List<Separator> list(List<Separator> system, Map<String, Separator> user) {
        List<Separator> separators = new ArrayList<>(system);
        separators.addAll(user.values());
        return separators;
    }

    private static void save(Map<String, Separator> user, Separator separator) {
        user.put(separator.getKey().getName(), separator);
    }

    private static void delete(Map<String, Separator> user, Separator separator) {
        user.remove(separator.getKey().getName());
    }
}
