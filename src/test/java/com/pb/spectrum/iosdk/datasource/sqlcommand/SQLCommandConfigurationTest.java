package com.pb.spectrum.iosdk.datasource.sqlcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * Reads the SQL command settings XML into the configuration and into its general form, and writes them back; the
 * general form gives only its own statements.
 */
public class SQLCommandConfigurationTest {

    private static final String XML = "<sqlCommandConfiguration><batchSize>100</batchSize>"
            + "<transactionProcessing>1</transactionProcessing><errorCount>5</errorCount>"
            + "<connectionName>sales</connectionName><sqlStatement>update t set a = ${a} where id = ${id}</sqlStatement>"
            + "<preSQLStatement>delete from t_stage</preSQLStatement><postSQLStatement>commit</postSQLStatement>"
            + "<batchTransaction>true</batchTransaction><ignoreError>false</ignoreError>"
            + "<autoCommitPreSQL>true</autoCommitPreSQL><autoCommitPostSQL>false</autoCommitPostSQL>"
            + "<stageOptions><defaultValue>30</defaultValue><key>timeout</key></stageOptions>"
            + "<stageOptions><defaultValue>true</defaultValue><key>trace</key></stageOptions>"
            + "</sqlCommandConfiguration>";

    /**
     * Reads the shared XML as the given form and checks that it writes back character for
     * character. Both classes go into the context so the subclass is mapped too.
     */
    private static <T extends SQLCommandConfiguration> T readAndWriteBack(Class<T> form) throws Exception {
        JAXBContext context = JAXBContext.newInstance(SQLCommandConfiguration.class, form);
        // Unmarshalling by declared type lets both forms share the one root element name.
        T configuration = context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(XML)), form).getValue();
        Marshaller marshaller = context.createMarshaller();
        // Fragment mode leaves out the XML declaration, which the expected string lacks.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        StringWriter out = new StringWriter();
        // Declaring the value's own class keeps JAXB from adding an xsi:type attribute to the
        // root.
        marshaller.marshal(new JAXBElement<>(new QName("sqlCommandConfiguration"), form, configuration), out);
        assertEquals(XML, out.toString());
        return configuration;
    }

    @Test
    public void configurationAndItsFormsReadAndWriteBack() throws Exception {
        SQLCommandConfiguration all = readAndWriteBack(SQLCommandConfiguration.class);
        assertEquals("update t set a = ${a} where id = ${id}", all.getSqlStatement());
        assertEquals("delete from t_stage", all.getPreSQLStatement());
        assertEquals("commit", all.getPostSQLStatement());
        // Repeated stageOptions elements keep document order, so index 1 is the trace option.
        assertEquals("trace", all.getStageOptions()[1].getKey());
        assertEquals("true", all.getStageOptions()[1].getDefaultValue());

        GeneralSQLCommandConfiguration general = readAndWriteBack(GeneralSQLCommandConfiguration.class);
        assertEquals("update t set a = ${a} where id = ${id}", general.getSqlStatement());
        assertEquals("commit", general.getPostSQLStatement());
        // The general form still writes the pre-SQL element back, yet its getter gives null.
        assertNull(general.getPreSQLStatement());
    }
}
