package com.pb.spectrum.iosdk.datasource.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pb.spectrum.iosdk.datasource.stream.FileSettingsXmlTest.readAndWriteBack;

import com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated.JdbcFieldType;
import com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated.StageOptionType;
import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.JdbcMetadataRefType;
import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.TrimType;

import java.math.BigInteger;

import org.junit.Test;

/**
 * Reads the JDBC source, query and sink settings from settings XML and writes them back.
 */
public class JdbcSettingsXmlTest {

    @Test
    public void sourceQueryAndSinkSettingsReadAndWriteBack() throws Exception {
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
        JdbcMetadataRefType metadata = source.getDataSourceMetadata().getJdbcMetadataRef();
        assertEquals("select id, name from dbo.customers", metadata.getSQLStatement());
        assertEquals("id > 5", metadata.getWhereClause());
        JdbcFieldType id = metadata.getFields().getJdbcField().get(0);
        assertTrue(id.isRequired() && id.isPrimaryKey() && id.isSupported());
        assertEquals(2, metadata.getFields().getJdbcField().size());
        assertEquals(TrimType.TRIM, source.getTrimColumns().getTrimColumn().get(0).getTrim());
        assertEquals(500, source.getRowFetchSize());
        StageOptionType option = source.getStageOptions().getStageOption().get(1);
        assertEquals("isolation", option.getKey());
        assertEquals("read", option.getDefaultValue());

        QueryDBSettings query = readAndWriteBack(QueryDBSettings.class, "<QueryDBSettings version=\"1.0\">"
                + "<firstRecordNumber>1</firstRecordNumber><maxRows>0</maxRows>"
                + "<includeRecordsWithNoResults>true</includeRecordsWithNoResults>"
                + "<dataSourceMetadata><JdbcMetadataRef><dataSourceConnectionName>sales</dataSourceConnectionName>"
                + "<databaseEntity>orders</databaseEntity><databaseEntityType>1</databaseEntityType>"
                + "<whereClause>customer = ${id}</whereClause></JdbcMetadataRef></dataSourceMetadata>"
                + "</QueryDBSettings>");
        assertTrue(query.isIncludeRecordsWithNoResults());

        JdbcSinkSettings sink = readAndWriteBack(JdbcSinkSettings.class, "<SinkSettings version=\"1.0\">"
                + "<monitorProgress>true</monitorProgress><outputMode>2</outputMode><truncateTable>false</truncateTable>"
                + "<dropTable>true</dropTable><batchCommitThreshold>100</batchCommitThreshold>"
                + "<commitBatchCount>5</commitBatchCount><progressThreshold>1000</progressThreshold>"
                + "<dataSourceMetadata><JdbcMetadataRef><dataSourceConnectionName>sales</dataSourceConnectionName>"
                + "<databaseEntity>archive</databaseEntity><databaseEntityType>0</databaseEntityType>"
                + "</JdbcMetadataRef></dataSourceMetadata></SinkSettings>");
        assertEquals(5, sink.getCommitBatchCount());
        assertEquals(BigInteger.valueOf(100), sink.getBatchCommitThreshold());
        assertEquals(2, sink.getOutputMode());
    }
}
