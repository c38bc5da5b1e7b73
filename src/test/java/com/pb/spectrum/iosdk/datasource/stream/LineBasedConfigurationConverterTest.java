package com.pb.spectrum.iosdk.datasource.stream;

import static com.pb.spectrum.iosdk.datasource.stream.StreamFactories.record;
import static org.junit.Assert.assertEquals;

import com.g1.dcg.stage.DataMap;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What a writer configuration wrote, the reader configuration that {@link ConfigurationConverter} gives reads back.
 */
public class LineBasedConfigurationConverterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsBackWhatEachWriterWrote() throws Exception {
        CSVStreamDataSourceWriterConfiguration csv = new CSVStreamDataSourceWriterConfiguration();
        csv.setDelimiter('|');
        csv.setTextQualifier('\'');
        csv.setLineSeparator("\r\n");
        csv.setSkipFirstRow(true);
        FWStreamDataSourceWriterConfiguration fw = new FWStreamDataSourceWriterConfiguration();
        fw.setRecordLength(17);
        LSStreamDataSourceWriterConfiguration ls = new LSStreamDataSourceWriterConfiguration();
        ls.setRecordLength(17);
        ls.setLineSeparator("\r");
        StreamFactories factories = new StreamFactories();
        // Positions 1-7, 8-11 and 12-17 fill the record length of 17. "Bo Wong" fills Name
        // exactly, 7 prints as 0007, and the German 1234.5 is the six characters 1234,5. "Ann|Lee"
        // holds the CSV delimiter, so the CSV writer must quote it.
        DataMap[] records = { record("Name", "Ann|Lee", "Qty", 7L, "Price", 1234.5), record("Name", "Bo Wong", "Qty", 1234L, "Price", 0.25) };

        for (LineBasedStreamDataSourceWriterConfiguration writer : Arrays.asList(csv, fw, ls)) {
            // Each writer gets its own new file, all encoded as UTF-16LE.
            writer.setUrl(folder.newFile().toURI().toURL());
            writer.setEncoding("UTF-16LE");
            List<Field> fields = new ArrayList<>(Arrays.asList(new FWField("Name", "string", null, null, 1, 7),
                new FWField("Qty", "long", null, "0000", 8, 4), new FWField("Price", "double", Locale.GERMANY, null, 12, 6)));
            writer.setFields(fields);
            factories.writeAll(writer, null, records);

            DataSourceReaderConfiguration reader = new ConfigurationConverter().convert(writer);

            // Using the schema type as the message names the writer that failed.
            assertEquals(writer.getSchemaType(), Arrays.asList(records), factories.readAll(reader, null));
        }
    }
}
