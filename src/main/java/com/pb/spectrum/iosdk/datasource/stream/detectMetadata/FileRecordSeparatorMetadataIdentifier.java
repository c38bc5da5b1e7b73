/*
 * Detects the record separator by decoding the stream with any encoding found earlier and locating
 * the first line ending. It then picks the configured separator whose string form, per
 * SeparatorUtil, equals that ending. That separator's value is stored under the record separator
 * key, or "DEFAULT" when none matches. An IOException, including an unknown encoding name, is only
 * logged and leaves the key unset.
 */
package com.pb.spectrum.iosdk.datasource.stream.detectMetadata;

import com.pb.spectrum.iosdk.datasource.util.SeparatorUtil;
import com.pb.spectrum.productsdk.api.separator.Separator;
import com.pb.spectrum.productsdk.api.separator.SeparatorManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileRecordSeparatorMetadataIdentifier implements MetadataIdentifier {
    private Log log = LogFactory.getLog(getClass());
    private SeparatorManager separatorManager;

    public void setSeparatorManager(SeparatorManager separatorManager) {
        this.separatorManager = separatorManager;
    }

    public void prepareMetadata(InputStream inputStream, Map<String, Serializable> fileMetadata) {

        try {
            List<Separator> separators = separatorManager.getRecordSeparators();

            Map<String, String> recordSeparators = new LinkedHashMap<>();
            for(Separator separator: separators)
                recordSeparators.put(separator.getKey().getName(), separator.getValue());

            // When no encoding was detected, the reader falls back to the platform charset.
            String encoding = (String) fileMetadata.get(KEY_ENCODING);

            InputStreamReader inputStreamReader;
            if(null!=encoding)
                inputStreamReader = new InputStreamReader(inputStream, encoding);
            else
                inputStreamReader = new InputStreamReader(inputStream);
            String eol = findEOL(inputStreamReader);

            String lineSeparator = VALUE_RECORD_SEPARATOR_DEFAULT;
            // Every entry is checked without stopping, so if several match, the last one in the
            // manager's order wins.
            for(Map.Entry<String, String> lineSeparatorEntry : recordSeparators.entrySet()) {
                if(SeparatorUtil.lineSeparatorToString(lineSeparatorEntry.getValue()).equals(eol))
                    lineSeparator = lineSeparatorEntry.getValue();
            }
            fileMetadata.put(KEY_RECORD_SEPARATOR, lineSeparator);
        }
        catch(IOException e) {
            log.info(String.format("Unable to fetch metadata information from identifier: %s", this.getClass().getName()), e);
        }
    }

    // Returns the first line ending found ("\r\n", "\r" or "\n"), or "" if none within the limit
    private String findEOL(InputStreamReader inputStreamReader) throws IOException {
        // Caps the scan so that a file with no line ending is not read through to its end.
        final int MAX_NUM_OF_CHARS_TO_BE_READ = 10000;
        int i = 0, c;
        boolean carriageReturnFound = false;
        String eol = "";
        // The read happens before the limit test, so at most 10000 characters are examined.
        // Example: "a\r\nb" sets "\r" at the CR, and the LF then makes it "\r\n". "a\rb" stops at
        // 'b' with "\r". A CR as the last character ends the loop at end of stream, still giving
        // "\r".
        while ((c = inputStreamReader.read()) != -1 && i++ < MAX_NUM_OF_CHARS_TO_BE_READ) {
            if (carriageReturnFound) {
                if (c == '\n') {
                    eol = "\r\n";
                }
                break;
            } else if (c == '\r') {
                carriageReturnFound = true;
                eol = "\r";
            } else if (c == '\n') {
                eol = "\n";
                break;
            }
        }
        return eol;
    }
}
