package com.pb.spectrum.iosdk.datasource.hdfs.fileserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.pb.spectrum.api.fileserver.DirectoryItem;
import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;
import com.pb.spectrum.iosdk.datasource.hdfs.HadoopInstall;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HDFSFileServerClientUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void storesListsAndRetrievesFiles() throws Throwable {
        HadoopInstall.run(getClass(), "storeListRetrieve", tmp.getRoot());
    }

    public void storeListRetrieve(File folder) throws Exception {
        URL url = folder.toURI().toURL();
        String jars = CustomHadoopJarLoader.getHDFSSupportedJar(folder.toURI(), null, null).getJarFolder();
        HDFSFileServerClient client = HDFSFileServerClientUtil.getHDFSClient(jars, url);
        try (OutputStream out = client.storeFileStream("/data/people.csv", false)) {
            out.write("id,name\n".getBytes(StandardCharsets.UTF_8));
        }
        try (OutputStream out = client.storeFileStream("/data/people.csv", true)) {
            out.write("1,Ann\n".getBytes(StandardCharsets.UTF_8));
        }
        client.storeFileStream("/data/notes.txt", false).close();

        client.checkFileStatus("/data/people.csv");
        assertThrows(FileNotFoundException.class, () -> client.checkFileStatus("/data/other.csv"));
        List<String> names = new ArrayList<>();
        for (DirectoryItem item : client.findDirectoryItems(url, "/data", "*.csv")) {
            names.add(item.getName());
        }
        assertEquals(List.of("people.csv"), names);
        try (InputStream in = client.retrieveFileStream("/data/people.csv")) {
            assertEquals("id,name\n1,Ann\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        client.disconnect();
    }
}
