package com.pb.spectrum.iosdk.datasource.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.g1.dcg.stage.DataMap;
import com.pb.spectrum.iosdk.datasource.DataSourceReader;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.RecordParseException;

import java.io.File;
import java.io.Serializable;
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

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final StreamFactories factories = new StreamFactories();

    private File file(String content) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private List<DataMap> readAll(DataSourceReaderConfiguration configuration) throws Exception {
        return factories.readAll(configuration, null);
    }

    private List<Field> fields(Field... fields) {
        return new ArrayList<>(Arrays.asList(fields));
    }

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
    public void readsDelimitedFileIntoTypedRecords() throws Exception {
        File file = file("Name;Age;Score;Born\n\"Smith; John\";42;3.5;01/02/1980\nAnn;7;10;31/12/2015\n");

        List<DataMap> records = readAll(csvReader(file));

        assertEquals(2, records.size());
        assertEquals("Smith; John", records.get(0).get("Name"));
        assertEquals(42, records.get(0).get("Age"));
        assertEquals(3.5, records.get(0).get("Score"));
        assertEquals(new LocalDate(1980, 2, 1), records.get(0).get("Born"));
        assertEquals(new LocalDate(2015, 12, 31), records.get(1).get("Born"));
    }

    @Test
    public void honoursFirstRecordAndMaxRows() throws Exception {
        CSVStreamDataSourceReaderConfiguration configuration = csvReader(
            file("Name;Age;Score;Born\nA;1;1;01/01/2000\nB;2;2;01/01/2000\nC;3;3;01/01/2000\nD;4;4;01/01/2000\n"));
        configuration.setFirstRecord(2);
        configuration.setMaxRows(2);

        List<DataMap> records = readAll(configuration);

        assertEquals(2, records.size());
        assertEquals("B", records.get(0).get("Name"));
        assertEquals("C", records.get(1).get("Name"));
    }

    @Test
    public void skipsTheByteOrderMarkOfUtf8() throws Exception {
        CSVStreamDataSourceReaderConfiguration configuration = csvReader(file("\uFEFFA;1;1;01/01/2000\n"));
        configuration.setSkipFirstRow(false);
        assertEquals("A", readAll(configuration).get(0).get("Name"));
    }

    @Test
    public void malformedRowRaisesRecordParseExceptionAndReadingGoesOn() throws Exception {
        DataSourceReader reader = factories.readers.create(csvReader(file("h\nA;x;1;01/01/2000\nB;2;2;01/01/2000\n")), null);
        reader.init();
        try {
            reader.read();
            fail("a value that is not an integer must be refused");
        } catch (RecordParseException e) {
            assertEquals("A;x;1;01/01/2000", e.getRecord());
        }
        assertEquals("B", reader.read().get("Name"));
        assertNull(reader.read());
        reader.close();
    }

    @Test
    public void readsFixedWidthFile() throws Exception {
        FWStreamDataSourceReaderConfiguration configuration = new FWStreamDataSourceReaderConfiguration();
        configuration.setUrl(file("Ann  0042Bob  1234").toURI().toURL());
        configuration.setRecordLength(9);
        configuration.setFields(fields(new FWField("Name", "string", null, null, 1, 5),
            new FWField("Id", "long", null, null, 6, 4)));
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
    public void writesTheThreeFormats() throws Exception {
        CSVStreamDataSourceWriterConfiguration csv = new CSVStreamDataSourceWriterConfiguration();
        csv.setDelimiter(',');
        csv.setTextQualifier('"');
        csv.setLineSeparator("\n");
        csv.setSkipFirstRow(true);
        File csvFile = folder.newFile();
        write(csv, csvFile, record("Ann", 7), record("Bo", 12));
        assertEquals("\"Name\",\"Qty\"\n\"Ann\",007\n\"Bo\",012\n", Files.readString(csvFile.toPath()));

        FWStreamDataSourceWriterConfiguration fw = new FWStreamDataSourceWriterConfiguration();
        fw.setRecordLength(8);
        File fwFile = folder.newFile();
        write(fw, fwFile, record("Ann", 7), record("Bo", null));
        assertEquals("Ann  007Bo      ", Files.readString(fwFile.toPath()));

        LSStreamDataSourceWriterConfiguration ls = new LSStreamDataSourceWriterConfiguration();
        ls.setRecordLength(8);
        ls.setLineSeparator("\n");
        File lsFile = folder.newFile();
        write(ls, lsFile, record("Ann", 7), record("Bo", null));
        assertEquals("Ann  007\nBo\n", Files.readString(lsFile.toPath()));
    }

    @Test
    public void appendKeepsWhatTheFileHeld() throws Exception {
        File csvFile = file("old\n");
        CSVStreamDataSourceWriterConfiguration csv = new CSVStreamDataSourceWriterConfiguration();
        csv.setDelimiter('|');
        csv.setLineSeparator("\n");
        csv.setAppend(true);
        write(csv, csvFile, record("Ann", 7));
        assertEquals("old\nAnn|007\n", Files.readString(csvFile.toPath()));
    }

    @Test
    public void runtimeOptionsWinOverTheConfiguration() {
        Map<String, Serializable> options = new HashMap<>();
        assertEquals(0, StreamUtils.checkRuntimeStartingRecord(1, options));
        assertEquals(5, StreamUtils.checkRuntimeMaxRecords(5, options));
        options.put(StreamUtils.OPTION_STARTING_RECORD, "3");
        options.put(StreamUtils.OPTION_MAX_RECORDS, 10);
        options.put(StreamUtils.OPTION_FIELD_SEPARATOR, "\t");
        assertEquals(2, StreamUtils.checkRuntimeStartingRecord(1, options));
        assertEquals(10, StreamUtils.checkRuntimeMaxRecords(5, options));
        assertEquals(Character.valueOf('\t'), StreamUtils.checkRuntimeDelimiter(new CSVStreamDataSourceReaderConfiguration(), options));
    }
}
