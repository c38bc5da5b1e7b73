package com.pb.spectrum.iosdk.datasource.stream.preview;

import static org.junit.Assert.assertEquals;

import com.pb.spectrum.iosdk.datasource.stream.CSVStreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.StreamFactories;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Previews the first rows of a delimited file, with column names taken from its first row or made up.
 */
public class StreamDataSourcePreviewProviderImplTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final StreamDataSourcePreviewProviderImpl preview = new StreamDataSourcePreviewProviderImpl();

    private CSVStreamDataSourceReaderConfiguration configuration(String content) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), content);
        CSVStreamDataSourceReaderConfiguration configuration = new CSVStreamDataSourceReaderConfiguration();
        configuration.setUrl(file.toURI().toURL());
        configuration.setDelimiter(',');
        configuration.setLineSeparator("\n");
        return configuration;
    }

    private static List<Serializable> row(Serializable... values) {
        return Arrays.asList(values);
    }

    @Test
    public void previewsRowsWithAndWithoutTheFirstRowAsHeader() throws Exception {
        preview.setDataSourceReaderFactory(new StreamFactories().readers);
        preview.setUrlPreprocessor(url -> url);
        CSVStreamDataSourceReaderConfiguration configuration = configuration("Name,,name,\nAnn,1,x\u0007,y\n");

        assertEquals(Arrays.asList(row("Name", null, "name", null), row("Ann", "1", "x", "y")),
            preview.getPreviewRecords(configuration));
        assertEquals(Arrays.asList(row("COLUMN1", "COLUMN2", "COLUMN3", "COLUMN4"), row("Name", null, "name", null),
            row("Ann", "1", "x", "y")), preview.getPreviewRecordsWithColumnHeaders(configuration, false));
        assertEquals(Arrays.asList(row("Name", "COLUMN2", "name2", "COLUMN4"), row("Ann", "1", "x", "y")),
            preview.getPreviewRecordsWithColumnHeaders(configuration, true));

        assertEquals(Arrays.asList(), preview.getPreviewRecordsWithColumnHeaders(configuration(""), false));
        // at most 50 rows are previewed
        assertEquals(50, preview.getPreviewRecords(configuration("a\n".repeat(60))).size());
    }
}
