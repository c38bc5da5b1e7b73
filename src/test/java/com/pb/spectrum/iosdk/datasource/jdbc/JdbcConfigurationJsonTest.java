package com.pb.spectrum.iosdk.datasource.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.FieldMixin;

import java.util.Collections;

import org.junit.Test;

/**
 * Writes the JDBC reader, queryable reader and writer configurations as JSON through their mixins and reads them back.
 */
public class JdbcConfigurationJsonTest {

    private static <T> T writeAndReadBack(ObjectMapper mapper, T configuration, Class<T> type) throws Exception {
        String json = mapper.writeValueAsString(configuration);
        T read = mapper.readValue(json, type);
        assertEquals(json, mapper.writeValueAsString(read));
        assertEquals(configuration, read);
        return read;
    }

    @Test
    public void readerQueryableReaderAndWriterWriteAndReadBack() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        mapper.addMixIn(Field.class, FieldMixin.class);
        mapper.addMixIn(JdbcDataSourceReaderConfiguration.class, JdbcDataSourceReaderConfigurationMixin.class);
        mapper.addMixIn(JdbcQueryableDataSourceReaderConfiguration.class,
                JdbcQueryableDataSourceReaderConfigurationMixin.class);
        mapper.addMixIn(JdbcDataSourceWriterConfiguration.class, JdbcDataSourceWriterConfigurationMixin.class);

        JdbcDataSourceReaderConfiguration reader = new JdbcDataSourceReaderConfiguration();
        reader.setDataSourceConnectionName("sales");
        reader.setDatabaseEntity("dbo.customers");
        reader.setDatabaseEntityType(JdbcDataSourceReaderConfiguration.TYPE_VIEW);
        reader.setSqlStatement("select id from dbo.customers");
        reader.setWhereClause("id > 5");
        reader.setPort(1433);
        reader.setMaxRows(20);
        reader.setStageOptions(Collections.singletonMap("fetch.mode", "fast"));
        reader.getFields().add(new JdbcField("id", "integer", "ID", 10, true, true, true));
        reader = writeAndReadBack(mapper, reader, JdbcDataSourceReaderConfiguration.class);
        assertEquals("select id from dbo.customers", reader.getSqlStatement());
        assertEquals("fast", reader.getStageOptions().get("fetch.mode"));
        assertTrue(((JdbcField) reader.getFields().get(0)).isPrimaryKey());

        JdbcQueryableDataSourceReaderConfiguration query = new JdbcQueryableDataSourceReaderConfiguration();
        query.setDataSourceConnectionName("sales");
        query.setDatabaseEntity("orders");
        query.setIncludeRecordsWithNoResults(true);
        query.getFields().add(new JdbcField("total", "double", "TOTAL", "orders"));
        assertTrue(writeAndReadBack(mapper, query, JdbcQueryableDataSourceReaderConfiguration.class)
                .isIncludeRecordsWithNoResults());

        JdbcDataSourceWriterConfiguration writer = new JdbcDataSourceWriterConfiguration();
        writer.setDataSourceConnectionName("sales");
        writer.setDatabaseEntity("archive");
        writer.setOutputMode(JdbcDataSourceWriterConfiguration.UPSERT_MODE);
        writer.setTruncateTable(true);
        writer.setBatchCommitThreshold(500);
        writer.setCommitBatchCount(50);
        writer.getFields().add(new JdbcField("id", "integer", "ID"));
        writer = writeAndReadBack(mapper, writer, JdbcDataSourceWriterConfiguration.class);
        assertEquals(50, writer.getCommitBatchCount());
        assertEquals(JdbcDataSourceWriterConfiguration.DEFAULT_PROGRESS_THRESHOLD, writer.getProgressThreshold());
    }
}
