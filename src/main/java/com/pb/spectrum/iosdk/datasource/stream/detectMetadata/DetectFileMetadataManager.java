/*
 * Delegates to an injected BasicFileMetadataBuilder, which must be set first. Any IOException from
 * it, such as a malformed URL or a failed connection, becomes the checked
 * DetectFileMetadataManagerException.
 */
package com.pb.spectrum.iosdk.datasource.stream.detectMetadata;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class DetectFileMetadataManager {
    BasicFileMetadataBuilder basicFileMetadataBuilder;

    public void setBasicFileMetadataBuilder(BasicFileMetadataBuilder basicFileMetadataBuilder) {
        this.basicFileMetadataBuilder = basicFileMetadataBuilder;
    }

    public Map<String, Serializable> getFileMetadata (String fileUrl) throws DetectFileMetadataManagerException {
        Map<String, Serializable> fileMetadata = null;
        try {
            // Runtime exceptions, such as the IllegalArgumentException for a null URL, pass
            // through unwrapped.
            fileMetadata = this.basicFileMetadataBuilder.build(fileUrl);
        } catch (IOException e) {
            throw new DetectFileMetadataManagerException(e);
        }
        return fileMetadata;
    }
}
