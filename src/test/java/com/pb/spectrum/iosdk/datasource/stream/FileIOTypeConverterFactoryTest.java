package com.pb.spectrum.iosdk.datasource.stream;

import static com.pb.spectrum.iosdk.datasource.stream.StreamFactories.record;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Packed decimal fields of a fixed-width file read as numbers, here in an EBCDIC file.
 */
public class FileIOTypeConverterFactoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsPackedDecimalFieldsOfAFixedWidthFile() throws Exception {
        Charset encoding = Charset.forName("Cp037");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write("Alice".getBytes(encoding));
        // The packed bytes go in raw, not through the charset. Packed decimal holds two digits per
        // byte plus a sign half byte, so three bytes hold five digits and two bytes hold three.
        bytes.write(new byte[] {0x12, 0x34, 0x5C, 0x01, 0x2F});
        bytes.write("Bobby".getBytes(encoding));
        bytes.write(new byte[] {0x00, 0x04, 0x2D, (byte) 0x99, (byte) 0x9C});
        File file = folder.newFile();
        Files.write(file.toPath(), bytes.toByteArray());
        FWStreamDataSourceReaderConfiguration configuration = new FWStreamDataSourceReaderConfiguration();
        configuration.setUrl(file.toURI().toURL());
        configuration.setEncoding(encoding.name());
        // 5 name bytes + 3 + 2 = 10, with no line separator between records.
        configuration.setRecordLength(10);
        configuration.setFields(new ArrayList<>(Arrays.asList(new FWField("Name", "string", null, null, 1, 5),
            new FWField("Amount", "long", null, null, 6, 3, true),
            new FWField("Rate", "double", null, null, 9, 2, true))));

        // Rate is a double but has no implied decimals: its packed digits 12 and 999 read as 12.0
        // and 999.0.
        assertEquals(Arrays.asList(record("Name", "Alice", "Amount", 12345L, "Rate", 12.0),
            record("Name", "Bobby", "Amount", -42L, "Rate", 999.0)), new StreamFactories().readAll(configuration, null));
    }
}
