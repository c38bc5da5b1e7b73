/*
 * Supplies fixed defaults without reading the stream: first row as header, type detection off and
 * skipping malformed records on.
 */
package com.pb.spectrum.iosdk.datasource.stream.detectMetadata;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Map;

public class DefaultMetadataIdentifier implements MetadataIdentifier {

    @Override
    public void prepareMetadata(InputStream inputStream, Map<String, Serializable> fileMetadata) {
        fileMetadata.put(KEY_FIRST_ROW_HEADER, true);
        fileMetadata.put(KEY_ENABLE_TYPE_DETECTION, false);
        fileMetadata.put(KEY_SKIP_MALFORMED, true);
    }
}
