package com.pb.spectrum.iosdk.datasource.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DataMapFactory;
import com.g1.dcg.stage.License;
import com.g1.dcg.stage.LicenseException;
import com.g1.dcg.stage.OutputPort;
import com.g1.dcg.stage.PortConnection;
import com.g1.dcg.stage.Settings;
import com.g1.dcg.stage.StageContextImpl;
import com.g1.dcg.stage.StageException;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderFactoryImpl;
import com.pb.spectrum.iosdk.datasource.DataSourceWriter;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterFactory;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterFactoryImpl;
import com.pb.spectrum.iosdk.datasource.RejectedRecordException;
import com.pb.spectrum.iosdk.datasource.stream.CSVStreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.CSVStreamDataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.StreamFactories;
import com.pb.spectrum.iosdk.datasource.stream.StreamField;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the Source and Sink stages, and their licensed kin, in a stand-in stage context whose ports are joined, over
 * the reader and writer factories joined as the platform joins them.
 */
public class StagesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so every test gets its own factories.
     */
    private final StreamFactories factories = new StreamFactories();
    private final DataSourceReaderFactoryImpl readers = factories.readers;
    private final DataSourceWriterFactoryImpl writers = factories.writers;

    /** Source settings over a comma-delimited file with the fields Name and Qty. */
    static class CsvSourceSettings implements SourceSettings {
        /**
         * Package-visible so a test can add a list of URLs after construction.
         */
        final CSVStreamDataSourceReaderConfiguration configuration = new CSVStreamDataSourceReaderConfiguration();

        CsvSourceSettings(URL url) {
            configuration.setUrl(url);
            configuration.setDelimiter(',');
            configuration.setLineSeparator("\n");
            configuration.setFields(new ArrayList<>(Arrays.asList(new StreamField("Name", "string"), new StreamField("Qty", "integer"))));
        }

        @Override
        public DataSourceReaderConfiguration getReaderConfiguration() {
            return configuration;
        }
    }

    private URL file(String name, String content) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.writeString(file.toPath(), content);
        return file.toURI().toURL();
    }

    /**
     * CurrentUser comes back as Username on rejected records. The license is registered, and the
     * licensed stages still refuse with it.
     */
    private StageContextImpl context(Settings settings) {
        StageContextImpl context = new StageContextImpl(settings);
        context.set("JobID", "7");
        context.set("CurrentUser", "ann");
        context.addInterface(DataMapFactory.class, new DataMapFactory());
        context.addInterface(License.class, new License());
        return context;
    }

    /**
     * Reads until the port gives null, which is taken here as the end of what was written.
     */
    private List<DataMap> drain(PortConnection port) {
        List<DataMap> records = new ArrayList<>();
        for (DataMap record; (record = port.read()) != null; ) {
            records.add(record);
        }
        return records;
    }

    /**
     * Only the output port is drained; error records stay on the given port for the caller.
     */
    private List<DataMap> runSource(Source source, SourceSettings settings, PortConnection out, PortConnection errors) throws StageException {
        StageContextImpl context = context(settings);
        context.addOutputPort("output_port", out);
        context.addOutputPort("error_port", errors);
        source.setDataSourceReaderFactory(readers);
        source.execute(context);
        return drain(out);
    }

    private static DataMap record(String name, String file) {
        DataMap record = new DataMap();
        record.put("Name", name);
        record.put("File", file);
        return record;
    }

    private CSVStreamDataSourceWriterConfiguration csvWriter(File file) throws Exception {
        CSVStreamDataSourceWriterConfiguration configuration = new CSVStreamDataSourceWriterConfiguration();
        configuration.setUrl(file.toURI().toURL());
        configuration.setDelimiter(';');
        configuration.setLineSeparator("\n");
        configuration.setFields(new ArrayList<>(Arrays.asList(new StreamField("Name", "string"))));
        return configuration;
    }

    /**
     * All records are queued before execute, so the sink reads them in one run. A null errors
     * leaves the sink without an error port.
     */
    private void runSink(Sink sink, DataSourceWriterFactory factory, DataSourceWriterConfiguration configuration, PortConnection errors,
            DataMap... records) throws StageException {
        // SinkSettings has a single method here, so a lambda returning the configuration is
        // enough.
        SinkSettings settings = () -> configuration;
        StageContextImpl context = context(settings);
        PortConnection in = new PortConnection();
        for (DataMap record : records) {
            in.write(record);
        }
        context.addInputPort(in);
        if (errors != null) {
            context.addOutputPort("sink_error_port", errors);
        }
        sink.setDataSourceWriterFactory(factory);
        sink.execute(context);
    }

    @Test
    public void sourceReadsEveryUrlOfTheList() throws Exception {
        // "y" is not an integer, so the second record of b.csv goes to the error port while Cy
        // still comes out.
        URL second = file("b.csv", "Cy,3\nDi,y\n");
        // The single URL is an empty file, so it adds no records whether or not it is read; the
        // list alone gives the three.
        CsvSourceSettings settings = new CsvSourceSettings(file("unused.csv", ""));
        settings.configuration.setListOfURLs(new ArrayList<>(Arrays.asList(file("a.csv", "Ann,1\nBob,2\n"), second)));
        PortConnection errors = new PortConnection();

        List<DataMap> out = runSource(new Source() { }, settings, new PortConnection(), errors);

        assertEquals(3, out.size());
        assertEquals("Cy", out.get(2).get("Name"));
        DataMap error = errors.read();
        assertEquals(second.getFile(), error.get("Filename"));
        // Record numbers count within each file, not across the list, or this would be 4. The Long
        // literal matters, because an Integer 2 is not equal.
        assertEquals(2L, error.get("Record Number"));
        assertEquals("MalformedRecordError", error.get("Status.Code"));
    }

    @Test
    public void sourceStopsWhenTheJobIsCancelled() throws Exception {
        CsvSourceSettings settings = new CsvSourceSettings(file("unused.csv", ""));
        settings.configuration.setListOfURLs(new ArrayList<>(Arrays.asList(file("a.csv", "Ann,1\nBob,2\nCy,3\n"),
            file("b.csv", "Di,4\nEd,5\n"))));
        StageContextImpl context = context(settings);
        List<DataMap> out = new ArrayList<>();
        // Cancelling after each write lets exactly one record out, so the source must check for
        // cancellation after every record, not just between files.
        context.addOutputPort("output_port", new OutputPort() {
            public boolean isConnected() {
                return true;
            }

            public void write(DataMap data) {
                out.add(data);
                context.cancel();
            }
        });
        Source source = new Source() { };
        source.setDataSourceReaderFactory(readers);

        source.execute(context);

        assertEquals(1, out.size());
    }

    @Test
    public void readDataOfSourceAndSinkIteratesTheRecords() throws Exception {
        CsvSourceSettings settings = new CsvSourceSettings(file("in.csv", "Ann,1\nBob,2\n"));
        Source source = new Source() { };
        source.setDataSourceReaderFactory(readers);
        Sink sink = new Sink() { };
        sink.setDataSourceReaderFactory(readers);

        // Source and Sink both iterate the same reader settings. Qty must come back as an Integer;
        // assertEquals with the int 2 fails on a Long.
        for (Iterator<DataMap> records : Arrays.asList(source.readData(settings), sink.readData(settings))) {
            assertEquals("Ann", records.next().get("Name"));
            assertEquals(2, records.next().get("Qty"));
            assertFalse(records.hasNext());
        }
    }

    @Test
    public void multiFileModeStartsANewFileWhenTheFieldChanges() throws Exception {
        // The space in the folder name is escaped in the URL, yet the files must still land in
        // this folder.
        File dir = folder.newFolder("my dir");
        File other = folder.newFolder("other");
        CSVStreamDataSourceWriterConfiguration configuration = csvWriter(new File(dir, "out.csv"));
        configuration.setEnableMultiFile(true);
        configuration.setFieldMultiFile("File");

        // Relative names land beside the configured out.csv, and an absolute path goes where it
        // points; out.csv itself is never made. Ann and Bob share a.csv because the field stays
        // the same.
        runSink(new Sink() { }, writers, configuration, null, record("Ann", "a.csv"), record("Bob", "a.csv"),
            record("Cy", new File(other, "c.csv").getPath()), record("Di", "b.csv"));

        // There is no header line. Each record is the Name alone, followed by the configured line
        // separator.
        assertEquals("Ann\nBob\n", Files.readString(new File(dir, "a.csv").toPath()));
        assertEquals("Cy\n", Files.readString(new File(other, "c.csv").toPath()));
        assertEquals("Di\n", Files.readString(new File(dir, "b.csv").toPath()));
        assertFalse(new File(dir, "out.csv").exists());
    }

    @Test
    public void rejectedRecordsGoToTheSinkErrorPort() throws Exception {
        // This writer rejects every record. A record whose File is "twice" gets a chained second
        // exception.
        DataSourceWriterFactory rejecting = (configuration, context) -> new DataSourceWriter() {
            public void init() {
            }

            public void write(DataMap data) throws RejectedRecordException {
                RejectedRecordException e = new RejectedRecordException("rejected");
                e.setExceptionData(Map.of("Status.Code", "Rejected"));
                if ("twice".equals(data.get("File"))) {
                    e.setNextException(new RejectedRecordException("again"));
                    e.getNextException().setExceptionData(Map.of("Status.Code", "Again"));
                }
                throw e;
            }

            public void close() {
            }
        };
        CSVStreamDataSourceWriterConfiguration configuration = csvWriter(folder.newFile());
        PortConnection errors = new PortConnection();

        // the rejected record itself goes to the error port; a chain gives one new record per exception
        runSink(new Sink() { }, rejecting, configuration, errors, record("Bob", "once"), record("Cy", "twice"));

        List<DataMap> rejected = drain(errors);
        // One record for Bob, plus one for each exception in Cy's two-link chain.
        assertEquals(3, rejected.size());
        assertEquals("Bob", rejected.get(0).get("Name"));
        assertEquals("Rejected", rejected.get(0).get("Status.Code"));
        // Status F and Username are added to the rejected record; the user comes from the
        // context's CurrentUser.
        assertEquals("F", rejected.get(0).get("Status"));
        assertEquals("ann", rejected.get(0).get("Username"));
        assertNull(rejected.get(1).get("Name"));
        assertEquals("Again", rejected.get(2).get("Status.Code"));
        // without an error port the stage fails
        try {
            runSink(new Sink() { }, rejecting, configuration, null, record("Bob", "once"));
            fail("a rejected record without an error port must fail the stage");
        } catch (StageException e) {
            // The stage wraps the rejection and keeps it as the cause.
            assertTrue(e.getCause() instanceof RejectedRecordException);
        }
    }

    @Test
    public void licensedStagesRefuseWithoutALicence() throws Exception {
        PortConnection out = new PortConnection();
        try {
            // The input is empty, so the refusal cannot depend on reading a record.
            runSource(new LicensedSource() { }, new CsvSourceSettings(file("in.csv", "")), out, new PortConnection());
            fail("the licensed source must refuse, even with nothing to read");
        } catch (LicenseException e) {
            assertNull(out.read());
        }

        // The file is not created up front, so its absence afterwards shows the sink opened no
        // output.
        File file = new File(folder.getRoot(), "out.csv");
        try {
            runSink(new LicensedSink() { }, writers, csvWriter(file), null, record("Ann", null));
            fail("the licensed sink must refuse");
        } catch (LicenseException e) {
            assertFalse(file.exists());
        }
    }
}
