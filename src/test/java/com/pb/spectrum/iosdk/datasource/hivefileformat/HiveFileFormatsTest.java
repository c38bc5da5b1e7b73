/*
 * For each of ORC, RC, Avro and Parquet, writes two records through that format's writer and reads
 * them back through its reader. All eight are built from the jar folder found for the temporary
 * folder. The four arrays are parallel: index i holds the writer configuration, writer, reader
 * configuration and reader of one format. The body runs through HadoopInstall.run.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;
import com.pb.spectrum.iosdk.datasource.hdfs.HadoopInstall;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HiveFileFormatsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void eachFormatReadsBackWhatItsWriterWrote() throws Throwable {
        HadoopInstall.run(getClass(), "writeAndRead", tmp.getRoot());
    }

    public void writeAndRead(File folder) throws Exception {
        String jars = CustomHadoopJarLoader.getHDFSSupportedJar(folder.toURI(), null, null).getJarFolder();
        // All four arrays must list the formats in the same order; reordering one of them would
        // pair a writer with another format's reader.
        HiveFileFormatDataSourceWriterConfiguration[] writerConfigurations = { new ORCFileDataSourceWriterConfiguration(),
                new RCFileDataSourceWriterConfiguration(), new AvroFileDataSourceWriterConfiguration(),
                new ParquetFileDataSourceWriterConfiguration() };
        HiveFileFormatWriter[] writers = { new ORCFileWriterImpl(jars), new RCFileWriterImpl(jars),
                new AvroFileWriterImpl(jars), new ParquetFileWriterImpl(jars) };
        DataSourceReaderConfiguration[] readerConfigurations = { new ORCFileDataSourceReaderConfiguration(),
                new RCFileDataSourceReaderConfiguration(), new AvroFileDataSourceReaderConfiguration(),
                new ParquetFileDataSourceReaderConfiguration() };
        HiveFileFormatReader[] readers = { new ORCFileReader(jars), new RCFileReader(jars), new AvroFileReader(jars),
                new ParquetFileReader(jars) };
        // The writer and the reader are given the same field list, so the reader expects what was
        // written.
        List<Field> fields = List.of(new Field("name", "string"), new Field("age", "integer"));
        for (int i = 0; i < writers.length; i++) {
            // Each format writes its own file, people0 to people3.
            URI file = new File(folder, "people" + i).toURI();
            writerConfigurations[i].setFields(fields);
            // init must come before add. close must come before the reader opens the file, so that
            // the file is complete.
            writers[i].init(file, new HashMap<>(), "user", writerConfigurations[i]);
            writers[i].add(record("Ann", 41));
            // A null age must be written and then read back as null.
            writers[i].add(record("Bob", null));
            writers[i].close();

            readerConfigurations[i].setFields(fields);
            readers[i].init(file, "user", new HashMap<>(), readerConfigurations[i]);
            // The metadata lists the fields in their configured order, each with its type.
            assertEquals("{name=string, age=integer}", readers[i].getMetadata().toString());
            // next gives the values as a list in field order (name, then age), whatever order the
            // record map holds them in.
            assertEquals(Arrays.asList("Ann", 41), readers[i].next());
            assertEquals(Arrays.asList("Bob", null), readers[i].next());
            // null after the last record marks the end of the file.
            assertNull(readers[i].next());
            readers[i].close();
        }
    }

    /**
     * Keys are the field names; the writers take a Map of Object to Object.
     */
    private static Map<Object, Object> record(String name, Integer age) {
        Map<Object, Object> record = new HashMap<>();
        record.put("age", age);
        record.put("name", name);
        return record;
    }
}
