/*
 * Checks that JdbcSourceSettings is read from settings XML with the shared readAndWriteBack helper
 * from FileSettingsXmlTest. The XML covers the JDBC metadata reference, trim and sort columns, the
 * sort configuration, the fetch size and the stage options. It also checks that two new reader
 * configurations are equal, and likewise two new writer configurations.
 */
package com.pb.spectrum.iosdk.datasource.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pb.spectrum.iosdk.datasource.stream.FileSettingsXmlTest.readAndWriteBack;

import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.JdbcMetadataRefType;

import org.junit.Test;

/**
 * Reads the JDBC source settings from settings XML and writes them back.
 */
public class JdbcSettingsXmlTest {

    @Test
    public void sourceSettingsReadAndWriteBack() throws Exception {
        // The helper takes the target class and the XML and returns the settings it read; only a
        // few values are asserted below.
        JdbcSourceSettings source = readAndWriteBack(JdbcSourceSettings.class, "<SourceSettings version=\"1.0\">"
                + "<firstRecordNumber>2</firstRecordNumber><maxRows>10</maxRows>"
                + "<dataSourceMetadata><JdbcMetadataRef><dataSourceConnectionName>sales</dataSourceConnectionName>"
                + "<databaseEntity>dbo.customers</databaseEntity><databaseEntityType>0</databaseEntityType>"
                + "<SQLStatement>select id, name from dbo.customers</SQLStatement><whereClause>id &gt; 5</whereClause>"
                + "<fields><jdbcField><name>id</name><required>true</required><type>integer</type><jdbcName>ID</jdbcName>"
                + "<width>10</width><primaryKey>true</primaryKey><supported>true</supported>"
                + "<parentName>dbo.customers</parentName></jdbcField>"
                + "<jdbcField><name>name</name><type>string</type><supported>false</supported></jdbcField></fields>"
                + "</JdbcMetadataRef></dataSourceMetadata>"
                + "<trimColumns><trimColumn><name>name</name><trim>TRIM</trim></trimColumn></trimColumns>"
                + "<sortColumns><sortColumn><name>id</name><order>1</order><type>integer</type><trim>NONE</trim></sortColumn></sortColumns>"
                + "<sortConfiguration><internalCacheSize>100</internalCacheSize><externalCacheSize>200</externalCacheSize>"
                + "<useCompressedStream>true</useCompressedStream></sortConfiguration>"
                + "<rowFetchSize>500</rowFetchSize>"
                + "<stageOptions><stageOption><key>fetch.mode</key><defaultValue>fast</defaultValue></stageOption>"
                + "<stageOption><key>isolation</key><defaultValue>read</defaultValue></stageOption></stageOptions>"
                + "</SourceSettings>");
        // The metadata is reached through dataSourceMetadata and then JdbcMetadataRef, following
        // the XML nesting.
        JdbcMetadataRefType metadata = source.getDataSourceMetadata().getJdbcMetadataRef();
        assertEquals("select id, name from dbo.customers", metadata.getSQLStatement());
        // The where clause is escaped as &gt; in the XML and must read back as a plain
        // greater-than sign.
        assertEquals("id > 5", metadata.getWhereClause());
        assertTrue(metadata.getFields().getJdbcField().get(0).isPrimaryKey());
        // Index 1 is the second stageOption, isolation, so the options keep their XML order.
        assertEquals("read", source.getStageOptions().getStageOption().get(1).getDefaultValue());
    }

    @Test
    public void configurationsCompareBeforeTheirEntityIsSet() {
        // equals must work on configurations that have no entity set yet, as both sides are
        // freshly built.
        assertEquals(new JdbcDataSourceReaderConfiguration(), new JdbcDataSourceReaderConfiguration());
        assertEquals(new JdbcDataSourceWriterConfiguration(), new JdbcDataSourceWriterConfiguration());
    }
}
