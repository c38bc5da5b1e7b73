/*
 * Contract for turning a file URL into a metadata map. DEFAULT through DELIMITER name the
 * identifier slots that BasicFileMetadataBuilder visits, and FILE_URL keys the stored URL.
 */
package com.pb.spectrum.iosdk.datasource.stream.detectMetadata;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public interface MetadataBuilder {
    String DEFAULT = "DEFAULT";
    String ENCODING = "ENCODING";
    String RECORD_SEPARATOR = "RECORD_SEPARATOR";
    String TEXT_QUALIFIER = "TEXT_QUALIFIER";
    String DELIMITER = "DELIMITER";
    String FILE_URL = "fileURL";

    Map<String, Serializable> build(String fileUrl) throws IOException;
}
