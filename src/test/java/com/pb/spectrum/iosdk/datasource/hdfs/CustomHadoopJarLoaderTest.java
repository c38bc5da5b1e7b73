/*
 * Checks that CustomHadoopJarLoader finds the Hadoop 2 plug-in folder for a local location and
 * loads the plug-in class from that folder's jar. It also checks that an hdfs URI gets no plug-in.
 * The checks run through HadoopInstall.run, in that helper's class loader rather than the test's.
 */
package com.pb.spectrum.iosdk.datasource.hdfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.net.URI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomHadoopJarLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void findsThePlugInFolderThatSupportsALocation() throws Throwable {
        // run looks up findPlugInFolder by name with one File parameter, so that method must stay
        // public with that signature.
        HadoopInstall.run(getClass(), "findPlugInFolder", tmp.getRoot());
    }

    public void findPlugInFolder(File folder) throws Exception {
        HdfsType type = CustomHadoopJarLoader.getHDFSSupportedJar(folder.toURI(), "user", new KerberosSecurity());
        assertEquals(HDFSVersion.HDFS2, type.getVersion());
        assertEquals("/modules/bigdata/hadoop/hadoop2x", type.getJarFolder());
        Class<?> plugIn = CustomHadoopJarLoader.getInstance(type.getJarFolder())
                .getClassObject("com.pb.spectrum.hadoop.hdfs.util.HDFSUtilImplPlugin");
        // A class loader other than the loader class's own shows that the plug-in came from the
        // jar folder and not from the class path.
        assertNotSame(CustomHadoopJarLoader.class.getClassLoader(), plugIn.getClassLoader());
        // no plug-in reaches this cluster
        assertNull(CustomHadoopJarLoader.getHDFSSupportedJar(URI.create("hdfs://namenode:9000/"), "user", null));
    }
}
