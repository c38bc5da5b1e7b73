/*
 * Checked exception that wraps the IOException raised while detecting file metadata.
 */
package com.pb.spectrum.iosdk.datasource.stream.detectMetadata;

import java.io.IOException;

public class DetectFileMetadataManagerException extends Exception {
    public DetectFileMetadataManagerException(IOException e) {
        super(e);
    }
}
