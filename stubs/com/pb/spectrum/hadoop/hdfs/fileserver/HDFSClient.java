/*
 * Stand-in for the platform's HDFS file server client: the folder of its file: URL stands for the root of the
 * file system, under which file and folder paths, even absolute ones, are taken.
 */
package com.pb.spectrum.hadoop.hdfs.fileserver;

import com.pb.spectrum.api.fileserver.DirectoryItem;
import com.pb.spectrum.iosdk.datasource.hdfs.fileserver.HDFSFileServerClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HDFSClient implements HDFSFileServerClient {
    private final URL url;

    public HDFSClient(URL url) {
        this.url = url;
    }

    private static File file(URL root, String path) throws IOException {
        try {
            return new File(new File(root.toURI()), path);
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** @return the files and folders in the directory whose names match the glob filter (all when null), by name */
    @Override
    public List<DirectoryItem> findDirectoryItems(URL url, String directory, String filter) throws IOException {
        List<DirectoryItem> items = new ArrayList<>();
        try (DirectoryStream<Path> entries = Files.newDirectoryStream(file(url, directory).toPath(),
                filter == null ? "*" : filter)) {
            for (Path entry : entries) {
                items.add(new DirectoryItem(entry.getFileName().toString()));
            }
        }
        items.sort(Comparator.comparing(DirectoryItem::getName));
        return items;
    }

    @Override
    public List<DirectoryItem> administrativeFindDirectoryItems(URL url, String directory, String filter)
            throws IOException {
        return findDirectoryItems(url, directory, filter);
    }

    @Override
    public InputStream retrieveFileStream(String filename) throws IOException {
        return new FileInputStream(file(url, filename));
    }

    @Override
    public OutputStream storeFileStream(String filename, boolean append) throws IOException {
        File file = file(url, filename);
        file.getParentFile().mkdirs();
        return new FileOutputStream(file, append);
    }

    @Override
    public void checkFileStatus(String file) throws IOException {
        if (!file(url, file).exists()) {
            throw new FileNotFoundException(file);
        }
    }

    @Override
    public void disconnect() {
    }
}
