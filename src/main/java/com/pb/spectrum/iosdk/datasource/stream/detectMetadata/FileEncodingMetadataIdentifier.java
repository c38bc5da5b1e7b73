/*
 * Guesses the stream's character encoding with ICU's CharsetDetector and stores the upper-cased
 * name under the encoding key. The record separator, qualifier and delimiter steps decode with
 * that name. An IOException is only logged and leaves the key unset.
 */
package com.pb.spectrum.iosdk.datasource.stream.detectMetadata;

import com.ibm.icu.text.CharsetDetector;
import com.ibm.icu.text.CharsetMatch;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileEncodingMetadataIdentifier implements MetadataIdentifier {
    private Log log = LogFactory.getLog(getClass());

    public void prepareMetadata(InputStream inputStream, Map<String, Serializable> fileMetadata) {

        try {
            // Buffered so the detector can mark and reset the stream while it samples bytes.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            CharsetDetector charsetDetector = new CharsetDetector();
            charsetDetector.setText(bufferedInputStream);
            CharsetMatch match = charsetDetector.detect();
            // Locale.ENGLISH keeps upper-casing free of locale-specific case rules.
            fileMetadata.put(KEY_ENCODING, match.getName().toUpperCase(Locale.ENGLISH));
        }
        catch(IOException e) {
            log.info(String.format("Unable to fetch metadata information from identifier: %s", this.getClass().getName()), e);
        }
    }
}
