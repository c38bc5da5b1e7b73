package com.pb.spectrum.iosdk.datasource.sequence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pb.spectrum.iosdk.datasource.hdfs.CustomHadoopJarLoader;
import com.pb.spectrum.iosdk.datasource.hdfs.HadoopInstall;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXB;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SequenceFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsBackTheKeysAndValuesWritten() throws Throwable {
        // The string names the public method below, which takes the folder; no compiler check
        // links the two, so keep them in step when renaming.
        HadoopInstall.run(getClass(), "writeAndRead", tmp.getRoot());
    }

    public void writeAndRead(File folder) throws Exception {
        String jars = CustomHadoopJarLoader.getHDFSSupportedJar(folder.toURI(), null, null).getJarFolder();
        URI file = new File(folder, "people.seq").toURI();
        SequenceFileWriterAbstrct writer = new SequenceFileWriterImpl(jars);
        writer.init(file, Map.of("fields", "id,name"), "user");
        writer.add("1", "1,Ann");
        // The value holds the delimiter inside quotes. It must come back whole, because reading
        // returns key and value as two entries and leaves the value unsplit.
        writer.add("2", "2,\"Bob, Jr\"");
        writer.close();

        SequenceFileReaderAbstract reader = new SequenceFileReaderImpl(jars);
        reader.init(file, ",", new HashMap<>());
        assertArrayEquals(new String[] { "1", "1,Ann" }, reader.next());
        assertArrayEquals(new String[] { "2", "2,\"Bob, Jr\"" }, reader.next());
        // Null after the last pair marks the end of the file.
        assertNull(reader.next());
        reader.close();
    }

    @Test
    public void writerConfigurationWithoutDelimiterReadsBackFromXml() {
        CSVSequenceDataSourceWriterConfiguration configuration = new CSVSequenceDataSourceWriterConfiguration();
        // An empty delimiter must still marshal. After the round trip it reads back as the NUL
        // char rather than null.
        configuration.setDelimiterAsString("");
        StringWriter xml = new StringWriter();
        JAXB.marshal(configuration, xml);

        CSVSequenceDataSourceWriterConfiguration read = JAXB.unmarshal(new StringReader(xml.toString()),
            CSVSequenceDataSourceWriterConfiguration.class);
        assertEquals('\0', read.getDelimiter().charValue());
    }
}
