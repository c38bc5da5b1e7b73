/*
 * Checks that HDFSFileServerClientUtil gives a client built from the plug-in jar, that this client
 * can store a file and read it back, and that an unknown jar folder raises an error. The body runs
 * through HadoopInstall.run, so the plug-in classes come only from the jar.
 */
package com.pb.spectrum.iosdk.datasource.hdfs.fileserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;
import com.pb.spectrum.iosdk.datasource.hdfs.HadoopInstall;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HDFSFileServerClientUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void storesAndRetrievesAFileThroughThePluginClient() throws Throwable {
        HadoopInstall.run(getClass(), "storeAndRetrieve", tmp.getRoot());
    }

    public void storeAndRetrieve(File folder) throws Exception {
        URL url = folder.toURI().toURL();
        // getHDFSClient takes the jar folder key that the loader's lookup finds for the temporary
        // folder.
        String jars = CustomHadoopJarLoader.getHDFSSupportedJar(folder.toURI(), null, null).getJarFolder();
        HDFSFileServerClient client = HDFSFileServerClientUtil.getHDFSClient(jars, url);
        // the client is the plug-in's, loaded from the jar and not from the class path
        assertNotSame(getClass().getClassLoader(), client.getClass().getClassLoader());
        // try-with-resources closes the store stream before the retrieve starts, so the read sees
        // the whole write.
        try (OutputStream out = client.storeFileStream("/data/people.csv", false)) {
            out.write("1,Ann\n".getBytes(StandardCharsets.UTF_8));
        }
        // The stored path is read back by the same string, and the bytes must match exactly what
        // was written.
        try (InputStream in = client.retrieveFileStream("/data/people.csv")) {
            assertEquals("1,Ann\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Called after both streams are closed.
        client.disconnect();
        // a jar folder that was never found raises its error instead of giving no client
        assertThrows(Exception.class, () -> HDFSFileServerClientUtil.getHDFSClient("no/such/folder", url));
    }
}
