/*
 * Exercises HDFSUtilImpl on local folders. It lists files by a glob, merges part files, renames,
 * checks existence and deletes files and folders, and it also lists a missing folder. Each test
 * body runs through HadoopInstall.run on a fresh instance loaded there. util builds the
 * implementation from the jar folder that getHDFSSupportedJar finds for the temporary folder.
 */
package com.pb.spectrum.iosdk.datasource.hdfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HDFSUtilImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsMergesRenamesAndDeletesFiles() throws Throwable {
        HadoopInstall.run(getClass(), "fileOperations", tmp.getRoot());
    }

    @Test
    public void aPlugInFailureSurfacesAsItsOwnException() throws Throwable {
        HadoopInstall.run(getClass(), "listMissingFolder", tmp.getRoot());
    }

    private static HDFSUtilAbstrct util(File folder) throws Exception {
        // The lookup is given no user and no security; only the jar folder it returns is used.
        return new HDFSUtilImpl(CustomHadoopJarLoader.getHDFSSupportedJar(folder.toURI(), null, null).getJarFolder());
    }

    public void fileOperations(File folder) throws Exception {
        HDFSUtilAbstrct util = util(folder);
        File parts = new File(folder, "out");
        parts.mkdir();
        // part-1 is written before part-0, so the ordered listing and the merge below show
        // ordering by name, not by write order.
        Files.writeString(new File(parts, "part-1").toPath(), "2,Bob\n");
        Files.writeString(new File(parts, "part-0").toPath(), "1,Ann\n");
        // _SUCCESS does not match the part-* glob, so listFiles leaves it out.
        Files.writeString(new File(parts, "_SUCCESS").toPath(), "");
        List<String> names = new ArrayList<>();
        for (URI uri : util.listFiles(parts.toURI(), "user", "part-*", null)) {
            names.add(new File(uri).getName());
        }
        assertEquals(List.of("part-0", "part-1"), names);

        URI merged = new File(folder, "merged.csv").toURI();
        assertTrue(util.mergeFiles(parts.toURI(), merged, "user", new HashMap<>(), null));
        // The merge joins the parts in name order: part-0's "1,Ann\n" comes before part-1's
        // "2,Bob\n".
        assertEquals("1,Ann\n2,Bob\n", Files.readString(new File(merged).toPath()));

        URI renamed = new File(folder, "people.csv").toURI();
        assertTrue(util.rename(merged, renamed, "user", new HashMap<>(), null));
        // After the rename the old URI no longer exists, so rename moves the file rather than
        // copying it.
        assertFalse(util.exists(merged, "user", null));
        assertTrue(util.exists(renamed, "user", null));

        assertTrue(util.deleteFile(renamed, "user", null));
        assertFalse(util.exists(renamed, "user", null));
        // The folder still holds both part files and _SUCCESS when deleteDirectory removes it.
        assertTrue(util.deleteDirectory(parts.toURI(), "user", null));
        assertFalse(util.exists(parts.toURI(), "user", null));
    }

    public void listMissingFolder(File folder) throws Exception {
        HDFSUtilAbstrct util = util(folder);
        // The plug-in's NoSuchFileException must reach the caller as that type; a wrapping
        // exception of another type would fail this assertion.
        assertThrows(NoSuchFileException.class,
                () -> util.listFiles(new File(folder, "missing").toURI(), "user", null, null));
    }
}
