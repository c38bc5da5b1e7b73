/*
 * Collects metadata for a file URL by running identifiers taken from an injected map, all writing
 * into one shared map. Each identifier gets a fresh stream from the URL. build resets that map,
 * records the URL, then visits the slots in a fixed order and skips slots with no identifier.
 * Later identifiers read earlier results, such as the encoding and the text qualifier, so the
 * order matters.
 */
package com.pb.spectrum.iosdk.datasource.stream.detectMetadata;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class BasicFileMetadataBuilder implements MetadataBuilder{
    private URL url;
    private InputStream inputStream;
    private String fileUrl;
    private Map<String, Serializable> metadata;
    private Map<String, MetadataIdentifier> metadataIdentifiers;

    public void setMetadataIdentifiers(Map<String, MetadataIdentifier> metadataIdentifiers) {
        this.metadataIdentifiers = metadataIdentifiers;
    }

    /**
     * A null URL is rejected before parsing. Bad syntax surfaces as MalformedURLException, which
     * is an IOException.
     */
    private void initialize (String fileUrl) throws IOException {
        if(null==fileUrl) throw new IllegalArgumentException("fileUrl should not be null");
        this.metadata = new HashMap<>();
        this.fileUrl = fileUrl;
        this.url = new URL(this.fileUrl);
        this.metadata.put(FILE_URL, fileUrl);
    }

    private void createInputStream () throws IOException {
        URLConnection urlConnection = this.url.openConnection();
        this.inputStream = urlConnection.getInputStream();
    }

    /**
     * Opens a new connection for each identifier, so each one reads the file from its first byte.
     * The stream is closed even when the identifier throws.
     */
    private BasicFileMetadataBuilder buildMetadata (String metadataType) throws IOException {
        // setMetadataIdentifiers must have been called before build.
        MetadataIdentifier metadataIdentifier = this.metadataIdentifiers.get(metadataType);
        if (null != metadataIdentifier) {
            try {
                createInputStream();
                metadataIdentifier.prepareMetadata(inputStream, this.metadata);
            }
            finally {
                if (null != inputStream) {
                    inputStream.close();
                }
            }
        }
        return this;
    }

    @Override
    public Map<String, Serializable> build(String fileUrl) throws IOException {
        this.initialize(fileUrl);
        this
            .buildMetadata(DEFAULT)
            .buildMetadata(ENCODING)
            .buildMetadata(RECORD_SEPARATOR)
            .buildMetadata(TEXT_QUALIFIER)
            .buildMetadata(MetadataBuilder.DELIMITER);

        return this.metadata;
    }
}
