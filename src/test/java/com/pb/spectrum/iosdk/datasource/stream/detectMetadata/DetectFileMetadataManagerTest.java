/*
 * Tests that write raw bytes to temporary files and ask DetectFileMetadataManager for the format
 * it infers, checked through the MetadataIdentifier keys. setUp wires the manager to a
 * BasicFileMetadataBuilder holding one identifier per metadata key. The record separator, text
 * qualifier and delimiter identifiers share a single SeparatorManager. The caret test relies on
 * that sharing: it saves a field separator through FileSeparatorManagerImpl on the same
 * SeparatorManager before detecting. A URL to a file that does not exist makes getFileMetadata
 * throw DetectFileMetadataManagerException.
 */
package com.pb.spectrum.iosdk.datasource.stream.detectMetadata;

import static org.junit.Assert.assertEquals;

import com.pb.spectrum.iosdk.datasource.stream.separators.FileSeparatorManagerImpl;
import com.pb.spectrum.productsdk.api.separator.Separator;
import com.pb.spectrum.productsdk.api.separator.SeparatorManager;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Detects the format of files through DetectFileMetadataManager, joined as the platform joins it.
 */
public class DetectFileMetadataManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Created anew for each test and shared by the three separator identifiers and by any
     * FileSeparatorManagerImpl a test makes, so a separator saved during a test is visible to
     * detection.
     */
    private SeparatorManager separatorManager;
    private DetectFileMetadataManager manager;

    @Before
    public void setUp() {
        separatorManager = new SeparatorManager();
        FileRecordSeparatorMetadataIdentifier recordSeparator = new FileRecordSeparatorMetadataIdentifier();
        recordSeparator.setSeparatorManager(separatorManager);
        FileTextQualifierMetadataIdentifier textQualifier = new FileTextQualifierMetadataIdentifier();
        textQualifier.setSeparatorManager(separatorManager);
        FileDelimiterMetadataIdentifier delimiter = new FileDelimiterMetadataIdentifier();
        delimiter.setSeparatorManager(separatorManager);
        // Each identifier is stored under its MetadataBuilder key, with a default identifier
        // beside the four specific ones.
        Map<String, MetadataIdentifier> identifiers = new HashMap<>();
        identifiers.put(MetadataBuilder.DEFAULT, new DefaultMetadataIdentifier());
        identifiers.put(MetadataBuilder.ENCODING, new FileEncodingMetadataIdentifier());
        identifiers.put(MetadataBuilder.RECORD_SEPARATOR, recordSeparator);
        identifiers.put(MetadataBuilder.TEXT_QUALIFIER, textQualifier);
        identifiers.put(MetadataBuilder.DELIMITER, delimiter);
        BasicFileMetadataBuilder builder = new BasicFileMetadataBuilder();
        builder.setMetadataIdentifiers(identifiers);
        manager = new DetectFileMetadataManager();
        manager.setBasicFileMetadataBuilder(builder);
    }

    /**
     * Writes the bytes unchanged, so each test chooses the encoding and byte-order mark itself.
     * The file's URL is then passed as a string.
     */
    private Map<String, Serializable> detect(byte[] content) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), content);
        return manager.getFileMetadata(file.toURI().toURL().toString());
    }

    /**
     * Every case here is expected to be a delimited file, so the record type is checked along with
     * the four values. Separators come back by name, such as LF or CRLF, and a missing qualifier
     * comes back as NONE.
     */
    private static void assertFormat(String encoding, String recordSeparator, String qualifier, String delimiter,
                                     Map<String, Serializable> metadata) {
        assertEquals(encoding, metadata.get(MetadataIdentifier.KEY_ENCODING));
        assertEquals(recordSeparator, metadata.get(MetadataIdentifier.KEY_RECORD_SEPARATOR));
        assertEquals(qualifier, metadata.get(MetadataIdentifier.KEY_QUALIFIER));
        assertEquals(delimiter, metadata.get(MetadataIdentifier.KEY_DELIMITER));
        assertEquals(MetadataIdentifier.VALUE_DELIMITED, metadata.get(MetadataIdentifier.KEY_RECORD_TYPE));
    }

    /**
     * Three files, each with a different encoding, line ending, qualifier and delimiter. The
     * accented letters of the last one, encoded as ISO-8859-1, do not form valid UTF-8 sequences.
     */
    @Test
    public void testDetectsEncodingRecordSeparatorQualifierAndDelimiter() throws Exception {
        // comma, double quotes around values holding commas, header, LF, UTF-8 without a byte-order mark
        assertFormat("UTF-8", "LF", "\"", ",", detect((
                "name,age,city\n\"Müller, Jürgen\",25,Köln\n\"Doe, Jane\",31,Zürich\n")
                .getBytes(StandardCharsets.UTF_8)));
        // tab, CRLF, UTF-8 with a byte-order mark, no qualifier
        assertFormat("UTF-8", "CRLF", "NONE", "\t", detect((
                "\uFEFFname\tage\tcity\r\nMüller\t25\tKöln\r\nZoë\t31\tZürich\r\n")
                .getBytes(StandardCharsets.UTF_8)));
        // pipe, single quotes, CR, Latin-1
        assertFormat("ISO-8859-1", "CR", "'", "|", detect((
                "nom|âge|ville\r'Hélène, la même'|25|Besançon\r'François à côté'|31|Genève\r"
                + "'Amélie très élégante'|40|Orléans\r").getBytes(StandardCharsets.ISO_8859_1)));
    }

    @Test
    public void testDelimitersInsideQualifiersAreNotCounted() throws Exception {
        // Counted inside the quotes, the pipe would split every line alike and win over the ragged commas.
        Map<String, Serializable> metadata = detect(
                "\"a|b|c\",1\n\"d|e|f\",2,x\n\"g|h|i\",3\n\"j|k|l\",4,y\n".getBytes(StandardCharsets.UTF_8));
        // Lines split by the comma into two or three fields; the comma is still expected as
        // delimiter despite those uneven counts.
        assertEquals("\"", metadata.get(MetadataIdentifier.KEY_QUALIFIER));
        assertEquals(",", metadata.get(MetadataIdentifier.KEY_DELIMITER));
    }

    @Test
    public void testDetectsSavedSeparatorThatIsARegexCharacter() throws Exception {
        FileSeparatorManagerImpl separators = new FileSeparatorManagerImpl();
        separators.setSeparatorManager(separatorManager);
        // The caret is a regular-expression metacharacter. Saving it on the shared
        // SeparatorManager makes it a candidate, and the test expects it matched as a literal
        // character, including beside the quoted x^y and p^q.
        separators.saveFieldSeparator(new Separator("Caret", "^"));
        Map<String, Serializable> metadata = detect(
                "a^b^c\n\"x^y\"^1^2\n\"p^q\"^3^4\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("^", metadata.get(MetadataIdentifier.KEY_DELIMITER));
    }

    /**
     * The file is never created in the folder, so reading it fails and the manager reports this
     * with its own exception type.
     */
    @Test(expected = DetectFileMetadataManagerException.class)
    public void testMissingFile() throws Exception {
        manager.getFileMetadata(new File(folder.getRoot(), "missing.csv").toURI().toURL().toString());
    }
}
