/*
 * Runs the CopyFile example's main on a small CSV with standard output captured, then checks the
 * pipe-delimited copy and the printed report of the rejected record.
 */
package com.pb.spectrum.iosdk.datasource.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CopyFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copiesTheRecordsAndPrintsWhatReachedTheErrorPort() throws Exception {
        File in = folder.newFile("in.csv");
        // There are three data rows after the header: a quoted name that holds a comma, and Bob,
        // whose Qty 'x' is not an integer. That gives two records to the output port and one to
        // the error port.
        Files.writeString(in.toPath(), "Name,Qty\nAnn,7\n\"Smith, John\",12\nBob,x\n");
        File out = new File(folder.getRoot(), "out.csv");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // main prints to System.out, so the stream is swapped for a buffer, and the finally block
        // restores it even if main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            CopyFile.main(new String[] { in.getPath(), out.getPath() });
        } finally {
            System.setOut(stdout);
        }

        // The quotes around "Smith, John" are gone in the output, but its inner comma is kept.
        assertEquals("Name|Qty\nAnn|7\nSmith, John|12\n", Files.readString(out.toPath()));
        assertTrue(printed.toString(), printed.toString().contains("2 records to output_port, 1 to error_port"));
        // Record Number counts data rows from 1 without the header: Ann is 1, Smith is 2 and Bob
        // is 3.
        assertTrue(printed.toString(), printed.toString().contains("Record Number=3, Record=Bob,x, Reason=Cannot convert 'x' to integer"));
    }
}
