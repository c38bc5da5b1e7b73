/*
 * Tests that pass StreamFactories a stage context whose settings return the URL of a schema
 * override file, and check that the override changes the layout a reader or writer uses. schema
 * and field build the override as a FileSchema XML string, and a null name gives a Field element
 * with no Name. context writes that string to a temporary file and wraps its URL in a
 * StageContextImpl. Each stage configuration is first built with its own comma-delimited layout,
 * and the override takes effect when readAll or writeAll receives the context. An override that
 * changes a field's type, or that names the type XLS, makes reading fail with a
 * DataSourceException.
 */
package com.pb.spectrum.iosdk.datasource.stream.override;

import static com.pb.spectrum.iosdk.datasource.stream.StreamFactories.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.Settings;
import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.StageContextImpl;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.stream.CSVStreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.CSVStreamDataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.StreamFactories;
import com.pb.spectrum.iosdk.datasource.stream.StreamField;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A schema override file, given by the stage settings, changes the layout that the stream reader and writer use.
 */
public class SchemaOverrideTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final StreamFactories factories = new StreamFactories();

    private File file(String content) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), content);
        return file;
    }

    /** A stage context whose settings name the override file. */
    private StageContext context(String override) throws Exception {
        URL url = file(override).toURI().toURL();
        // Anonymous Settings that overrides only getSchemaOverrideURL; the URL is captured once,
        // so every call returns the same file.
        Settings settings = new Settings() {
            @Override
            public URL getSchemaOverrideURL() {
                return url;
            }
        };
        return new StageContextImpl(settings);
    }

    /**
     * type goes into Type, settings is raw XML placed between Type and Fields, and fields is the
     * concatenation of field strings.
     */
    private static String schema(String type, String settings, String fields) {
        return "<FileSchema><Type>" + type + "</Type>" + settings + "<Fields>" + fields + "</Fields></FileSchema>";
    }

    /**
     * A null name leaves the Name element out; the first test uses this for the City column, which
     * has no stage field.
     */
    private static String field(String name, String type, String more) {
        return "<Field>" + (name == null ? "" : "<Name>" + name + "</Name>") + "<Type>" + type + "</Type>" + more + "</Field>";
    }

    private List<Field> fields(Field... fields) {
        return new ArrayList<>(Arrays.asList(fields));
    }

    /**
     * Stage layout that the overrides replace: comma delimiter, LF lines, and Name and Age fields.
     */
    private CSVStreamDataSourceReaderConfiguration reader(File file) throws Exception {
        CSVStreamDataSourceReaderConfiguration configuration = new CSVStreamDataSourceReaderConfiguration();
        configuration.setUrl(file.toURI().toURL());
        configuration.setDelimiter(',');
        configuration.setLineSeparator("\n");
        configuration.setFields(fields(new StreamField("Name", "string"), new StreamField("Age", "integer")));
        return configuration;
    }

    @Test
    public void readerAndWriterTakeTheLayoutOfTheOverride() throws Exception {
        // The data is semicolon-delimited with a header line, which does not match the comma set
        // on the stage.
        CSVStreamDataSourceReaderConfiguration reader = reader(file("Name;City;Age\nAnn;Oslo;7\nBo;Rome;12\n"));
        reader.setMaxRows(1);
        // HasHeader skips the header row. The unnamed middle field takes City by position and adds
        // nothing to the record, so Ann's record holds only Name and Age, with Age converted to 7.
        String csv = schema("CSV", "<Encoding>UTF-8</Encoding><LineSeparator>LF</LineSeparator>"
            + "<FieldSeparator>Semicolon</FieldSeparator><TextQualifier>None</TextQualifier><HasHeader>true</HasHeader>",
            field("Name", "string", "") + field(null, "string", "") + field("Age", "integer", ""));

        List<DataMap> records = factories.readAll(reader, context(csv));

        // the url and the row limit stay those of the stage, the rest comes from the override
        assertEquals(Arrays.asList(record("Name", "Ann", "Age", 7)), records);

        // The writer is set up as a comma CSV, but the LS override turns its output into
        // fixed-width CRLF lines: Name is padded to five characters and Age to three digits by
        // pattern 000, so Bo and 12 become "Bo   012".
        CSVStreamDataSourceWriterConfiguration writer = new CSVStreamDataSourceWriterConfiguration();
        File out = folder.newFile();
        writer.setUrl(out.toURI().toURL());
        writer.setDelimiter(',');
        writer.setFields(fields(new StreamField("Name", "string"), new StreamField("Age", "integer")));
        String ls = schema("LS", "<LineSeparator>CRLF</LineSeparator>",
            field("Name", "string", "<StartPosition>1</StartPosition><Length>5</Length>")
            + field("Age", "integer", "<Pattern>000</Pattern><StartPosition>6</StartPosition><Length>3</Length>"));

        factories.writeAll(writer, context(ls), record("Name", "Ann", "Age", 7), record("Name", "Bo", "Age", 12));

        assertEquals("Ann  007\r\nBo   012\r\n", Files.readString(out.toPath()));
    }

    @Test
    public void overrideThatChangesATypeOrBreaksTheSchemaIsRefused() throws Exception {
        // Each case pairs an override with a fragment its error message must contain: Age declared
        // as string against the stage's integer, and the type XLS.
        String[][] cases = {
            { schema("CSV", "", field("Name", "string", "") + field("Age", "string", "")), "Cannot change the type for field 'Age'" },
            { schema("XLS", "", field("Name", "string", "")), "'XLS'" } };
        for (String[] refused : cases) {
            // fail sits inside the try so that a read which succeeds is reported. fail throws an
            // AssertionError, which the DataSourceException catch does not swallow.
            try {
                factories.readAll(reader(file("Ann,7\n")), context(refused[0]));
                fail("refused: " + refused[0]);
            } catch (DataSourceException e) {
                assertTrue(e.getMessage(), e.getMessage().contains(refused[1]));
            }
        }
    }
}
