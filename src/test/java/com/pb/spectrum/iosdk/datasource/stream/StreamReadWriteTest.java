/*
 * Tests that write temporary UTF-8 files, describe them with stream reader or writer
 * configurations, and run them through one StreamFactories instance, comparing the records read or
 * the text written with expected values. The helper file puts each input in the JUnit temporary
 * folder. csvReader gives a semicolon-delimited, double-quoted, header-skipping layout that single
 * tests then adjust. write fixes a five-character Name and a three-digit zero-padded Qty for any
 * line-based writer. Reading and writing both pass null as the stage context, where
 * SchemaOverrideTest passes a context naming an override file.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.g1.dcg.stage.DataMap;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads and writes delimited, fixed-width and line-sequential files through the reader and writer factories,
 * joined as the platform joins them.
 */
public class StreamReadWriteTest {

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so files made by
     * newFile never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own factories.
     */
    private final StreamFactories factories = new StreamFactories();

    /**
     * Content is written as UTF-8 bytes to a new, uniquely named file, so accented text and the
     * U+FEFF prefix reach the disk as UTF-8 byte sequences.
     */
    private File file(String content) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Returns every record the configuration yields; the null second argument is the stage
     * context.
     */
    private List<DataMap> readAll(DataSourceReaderConfiguration configuration) throws Exception {
        return factories.readAll(configuration, null);
    }

    /**
     * Copies into an ArrayList, giving the configuration a resizable list instead of the
     * fixed-size view that Arrays.asList returns.
     */
    private List<Field> fields(Field... fields) {
        return new ArrayList<>(Arrays.asList(fields));
    }

    /**
     * Base CSV layout that single tests tweak: the header row is skipped and four typed fields
     * follow in file order. Born is parsed day first, so 01/02/1980 becomes 1 February 1980.
     */
    private CSVStreamDataSourceReaderConfiguration csvReader(File file) throws Exception {
        CSVStreamDataSourceReaderConfiguration configuration = new CSVStreamDataSourceReaderConfiguration();
        configuration.setUrl(file.toURI().toURL());
        configuration.setEncoding("UTF-8");
        configuration.setDelimiter(';');
        configuration.setTextQualifier('"');
        configuration.setLineSeparator("\n");
        configuration.setSkipFirstRow(true);
        configuration.setFields(fields(new StreamField("Name", "string"), new StreamField("Age", "integer"),
            new StreamField("Score", "double"), new StreamField("Born", "date", null, "dd/MM/yyyy")));
        return configuration;
    }

    @Test
    public void passesOverTheRowsBeforeTheFirstRecordAndHonoursMaxRows() throws Exception {
        // The semicolon inside the quoted name stays part of the value because the double quotes
        // wrap it.
        CSVStreamDataSourceReaderConfiguration configuration = csvReader(
            file("Name;Age;Score;Born\n\"B; Lee\";2;2.5;01/02/1980\nC;3;3;01/01/2000\nD;4;4;01/01/2000\n"));
        // With the skip flag off, firstRecord 2 alone moves past the header line, so the first
        // record is the B; Lee row. maxRows 2 then stops before the D row.
        configuration.setSkipFirstRow(false);
        configuration.setFirstRecord(2);
        configuration.setMaxRows(2);

        List<DataMap> records = readAll(configuration);

        // Age comes back as the Integer 2 and Score as the Double 2.5; the whole number 3 in the C
        // row still reads as 3.0 because the field is double.
        assertEquals(Arrays.asList(StreamFactories.record("Name", "B; Lee", "Age", 2, "Score", 2.5, "Born", new LocalDate(1980, 2, 1)),
            StreamFactories.record("Name", "C", "Age", 3, "Score", 3.0, "Born", new LocalDate(2000, 1, 1))), records);
    }

    @Test
    public void skipsTheByteOrderMarkOfUtf8() throws Exception {
        // The U+FEFF prefix must not stay in the first field, or Name would be the two-character
        // string made of the mark and A.
        CSVStreamDataSourceReaderConfiguration configuration = csvReader(file("\uFEFFA;1;1;01/01/2000\n"));
        configuration.setSkipFirstRow(false);
        assertEquals("A", readAll(configuration).get(0).get("Name"));
    }

    @Test
    public void readsFixedWidthFile() throws Exception {
        // The file has no line breaks: recordLength 9 cuts it into "Ann  0042" and "Bob  1234".
        // The FWField starts are 1-based, so Name takes characters 1 to 5 and Id takes characters
        // 6 to 9.
        FWStreamDataSourceReaderConfiguration configuration = new FWStreamDataSourceReaderConfiguration();
        configuration.setUrl(file("Ann  0042Bob  1234").toURI().toURL());
        configuration.setRecordLength(9);
        configuration.setFields(fields(new FWField("Name", "string", null, null, 1, 5),
            new FWField("Id", "long", null, null, 6, 4)));
        // Only Name is trimmed, so its padding spaces go and it equals Ann; the long type turns
        // the zero-padded 0042 into 42L.
        configuration.setTrimFields(new HashMap<>(Map.of("Name", com.g1.dcg.stage.sort.TrimType.TRIM)));

        List<DataMap> records = readAll(configuration);

        assertEquals(2, records.size());
        assertEquals("Ann", records.get(0).get("Name"));
        assertEquals(42L, records.get(0).get("Id"));
        assertEquals(1234L, records.get(1).get("Id"));
    }

    @Test
    public void readsLineSequentialFileWithShortLines() throws Exception {
        LSStreamDataSourceReaderConfiguration configuration = new LSStreamDataSourceReaderConfiguration();
        // Lines end with CRLF and may be shorter than recordLength 7. The Bob line stops after the
        // name, so Qty, whose columns 6 to 7 lie past its end, reads as null.
        configuration.setUrl(file("Ann  12\r\nBob\r\n").toURI().toURL());
        configuration.setLineSeparator("\r\n");
        configuration.setRecordLength(7);
        configuration.setFields(fields(new FWField("Name", "string", null, null, 1, 5),
            new FWField("Qty", "integer", null, null, 6, 2)));

        List<DataMap> records = readAll(configuration);

        assertEquals(2, records.size());
        assertEquals(12, records.get(0).get("Qty"));
        assertEquals("Bob", records.get(1).get("Name"));
        assertNull(records.get(1).get("Qty"));
    }

    /**
     * Shared layout for any line-based writer: Name in columns 1 to 5, and Qty in columns 6 to 8
     * with pattern 000, so 7 is written as 007. The caller sets the delimiter, qualifier,
     * separator and append mode before this.
     */
    private void write(LineBasedStreamDataSourceWriterConfiguration configuration, File file, DataMap... records) throws Exception {
        configuration.setUrl(file.toURI().toURL());
        configuration.setEncoding("UTF-8");
        configuration.setFields(fields(new FWField("Name", "string", null, null, 1, 5),
            new FWField("Qty", "integer", null, "000", 6, 3)));
        factories.writeAll(configuration, null, records);
    }

    private DataMap record(String name, Integer qty) {
        return StreamFactories.record("Name", name, "Qty", qty);
    }

    @Test
    public void appendKeepsWhatTheFileHeld() throws Exception {
        File csvFile = file("old\n");
        CSVStreamDataSourceWriterConfiguration csv = new CSVStreamDataSourceWriterConfiguration();
        csv.setDelimiter('|');
        csv.setLineSeparator("\n");
        // With append on, the writer adds after the existing old line instead of replacing the
        // file. As a CSV writer it joins values with the pipe instead of padding them to widths,
        // while the 000 pattern still formats Qty.
        csv.setAppend(true);
        write(csv, csvFile, record("Ann", 7));
        assertEquals("old\nAnn|007\n", Files.readString(csvFile.toPath()));
    }

    @Test
    public void qualifiedValueHoldingTheQualifierReadsBackWhole() throws Exception {
        File csvFile = folder.newFile();
        CSVStreamDataSourceWriterConfiguration csv = new CSVStreamDataSourceWriterConfiguration();
        csv.setDelimiter(';');
        csv.setTextQualifier('"');
        csv.setLineSeparator("\n");
        // The value holds both the qualifier and the delimiter, so it is quoted and its inner
        // quote is doubled, as the expected line shows.
        write(csv, csvFile, record("6\" pipe; long", 7));
        assertEquals("\"6\"\" pipe; long\";007\n", Files.readString(csvFile.toPath()));

        CSVStreamDataSourceReaderConfiguration reader = csvReader(csvFile);
        reader.setSkipFirstRow(false);
        // Qty is read back as integer, so the padded 007 compares equal to the 7 that was written.
        reader.setFields(fields(new StreamField("Name", "string"), new StreamField("Qty", "integer")));
        assertEquals(Arrays.asList(record("6\" pipe; long", 7)), readAll(reader));
    }
}
