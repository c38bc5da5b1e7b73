/*
 * Contract for one detection step: read a stream and add entries to a metadata map shared across
 * steps, using the key and value names declared here.
 */
package com.pb.spectrum.iosdk.datasource.stream.detectMetadata;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface MetadataIdentifier {
    String KEY_ENCODING = "encoding";
    String KEY_FIRST_ROW_HEADER = "firstRowAsHeader";
    String KEY_ENABLE_TYPE_DETECTION = "enableTypeDetection";
    String KEY_SKIP_MALFORMED = "skipMalformedRecords";
    String KEY_RECORD_SEPARATOR = "recordSeparator";
    String KEY_DELIMITER = "delimiter";
    String KEY_RECORD_TYPE = "recordType";
    String KEY_QUALIFIER = "textQualifier";
    String VALUE_DELIMITED = "DELIMITED";
    /**
     * Same string as MetadataBuilder.FILE_URL, the key under which the builder stores the URL.
     */
    String FILE_SCHEMA_FILE_URL = "fileURL";
    String VALUE_NONE = "NONE";
    /**
     * Stored as the record separator when no configured separator matches the detected line
     * ending.
     */
    String VALUE_RECORD_SEPARATOR_DEFAULT = "DEFAULT";
    String UNKNOWN_DATA_TYPE = "UNKNOWN";
    String STRING_DATA_TYPE = "STRING";

    enum CharacterEncoding {
        UTF_8("UTF-8"),
        UTF_16("UTF-16"),
        US_ASCII("US-ASCII"),
        UTF_16BE("UTF-16BE"),
        UTF_16LE("UTF-16LE"),
        ISO_8859_1("ISO-8859-1"),
        ISO_8859_2("ISO-8859-2"),
        ISO_8859_3("ISO-8859-3"),
        ISO_8859_9("ISO-8859-9"),
        Shift_JIS("Shift_JIS"),
        CP850("CP850"),
        CP500("CP500"),
        MS932("MS932");

        private final String text;

        public String getText() {
            return text;
        }

        CharacterEncoding(String s) {
            text = s;
        }

        /**
         * Returns the charset names in declaration order, as values() yields them.
         */
        public static List<String> getAllItems () {
            List<String> items = new ArrayList<>();
            for (CharacterEncoding item : CharacterEncoding.values()) {
                items.add(item.getText());
            }
            return items;
        }
    }

    /**
     * The caller opens and closes the stream. Each implementation here adds or replaces entries in
     * the map it is given rather than returning a result.
     */
    void prepareMetadata(InputStream inputStream, Map<String, Serializable> fileMetadata);
}
