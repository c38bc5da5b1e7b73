/* Stand-in for the platform's HDFS utility plug-in: file operations on the local disk through file: URIs. */
package com.pb.spectrum.hadoop.hdfs.util;

import com.pb.spectrum.iosdk.datasource.hdfs.HDFSVersion;
import com.pb.spectrum.iosdk.datasource.hdfs.KerberosSecurity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class HDFSUtilImplPlugin {

    /** Only the local file system is reached, so only file: locations are supported. */
    public boolean isHDFSVersionSupported(URI hdfsLocation, String proxyuser, KerberosSecurity securityParams) {
        return "file".equals(hdfsLocation.getScheme());
    }

    public HDFSVersion getHDFSVersion() {
        return HDFSVersion.HDFS2;
    }

    public boolean exists(URI file, String proxyuser, KerberosSecurity securityParams) {
        return new File(file).exists();
    }

    public boolean deleteFile(URI file, String proxyuser, KerberosSecurity securityParams) {
        return new File(file).delete();
    }

    public boolean deleteDirectory(URI directory, String proxyuser, KerberosSecurity securityParams) {
        return FileUtils.deleteQuietly(new File(directory));
    }

    /** @return the entries of the folder whose names match the glob filter (all when null), by name */
    public URI[] listFiles(URI path, String proxyuser, String filter, KerberosSecurity securityParams) throws IOException {
        List<URI> uris = new ArrayList<>();
        try (DirectoryStream<Path> entries = Files.newDirectoryStream(Paths.get(path), filter == null ? "*" : filter)) {
            for (Path entry : entries) {
                uris.add(entry.toUri());
            }
        }
        uris.sort(null);
        return uris.toArray(new URI[0]);
    }

    public boolean rename(URI sourceFile, URI targetFile, String proxyuser, Map<String, String> properties,
            KerberosSecurity securityParams) {
        return new File(sourceFile).renameTo(new File(targetFile));
    }

    /** Writes the files of the folder, by name, one after the other into the target file. */
    public boolean mergeFiles(URI sourceDirectory, URI targetFile, String proxyuser, Map<String, String> properties,
            KerberosSecurity securityParams) throws IOException {
        try (OutputStream out = new FileOutputStream(new File(targetFile))) {
            for (URI uri : listFiles(sourceDirectory, proxyuser, null, securityParams)) {
                if (new File(uri).isFile()) {
                    try (InputStream in = new FileInputStream(new File(uri))) {
                        in.transferTo(out);
                    }
                }
            }
        }
        return true;
    }
}
