/*
 * Checks that Oracle and DB2 loader configurations survive a Jackson write and a read back through
 * the base DbLoaderSinkConfiguration type. setUp registers the mixins on a new mapper before each
 * test. writeAndReadBack writes the JSON, reads it as the base type, and requires the same
 * concrete class and identical JSON when the result is written again. The boolean flags then read
 * back as loader keywords, which differ by loader.
 */
package com.pb.spectrum.iosdk.datasource.dbloadersink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.FieldMixin;

import org.junit.Before;
import org.junit.Test;

/**
 * Writes the Oracle and DB2 loader configurations as JSON through their mixins and reads them
 * back as a {@link DbLoaderSinkConfiguration}; the loader keywords come from the flags.
 */
public class DbLoaderSinkConfigurationJsonTest {

    /**
     * Rebuilt by setUp before each test, so no test sees another's registrations.
     */
    private ObjectMapper mapper;

    @Before
    public void setUp() {
        mapper = new ObjectMapper();
        mapper.addMixIn(Field.class, FieldMixin.class);
        mapper.addMixIn(DbLoaderSinkConfiguration.class, DbLoaderSinkConfigurationMixin.class);
        // Both loader subclasses share one mixin, yet each must come back as its own subclass from
        // a read that names only the base type.
        mapper.addMixIn(OracleDbLoaderSinkConfiguration.class, NonJDBCSinkDbLoaderSinkConfigurationMixin.class);
        mapper.addMixIn(DB2DbLoaderSinkConfiguration.class, NonJDBCSinkDbLoaderSinkConfigurationMixin.class);
    }

    private DbLoaderSinkConfiguration writeAndReadBack(DbLoaderSinkConfiguration configuration) throws Exception {
        String json = mapper.writeValueAsString(configuration);
        DbLoaderSinkConfiguration read = mapper.readValue(json, DbLoaderSinkConfiguration.class);
        // The class check proves the concrete type came back. The second write catches any
        // property that was dropped or changed on the way through.
        assertSame(configuration.getClass(), read.getClass());
        assertEquals(json, mapper.writeValueAsString(read));
        return read;
    }

    @Test
    public void loadersWriteAndReadBackWithTheirKeywords() throws Exception {
        OracleDbLoaderSinkConfiguration oracle = new OracleDbLoaderSinkConfiguration();
        oracle.setDirect(true);
        oracle.setLogFile("/tmp/load.log");
        oracle.setMaxErrors(10);
        oracle.setPreserveBlank(true);
        oracle.setUnrecoverable(true);
        oracle.getFields().add(new Field("id", "integer"));
        OracleDbLoaderSinkConfiguration oracleRead = (OracleDbLoaderSinkConfiguration) writeAndReadBack(oracle);
        // A true flag reads back as keyword text rather than a boolean: preserveBlank gives
        // "PRESERVE BLANKS" and unrecoverable gives "UNRECOVERABLE".
        assertEquals("PRESERVE BLANKS", oracleRead.getPreserveBlank());
        assertEquals("UNRECOVERABLE", oracleRead.getUnrecoverable());
        oracle.setPreserveBlank(false);
        oracle.setUnrecoverable(false);
        oracleRead = (OracleDbLoaderSinkConfiguration) writeAndReadBack(oracle);
        // With both flags false, the getters give null, so no keyword is emitted.
        assertNull(oracleRead.getPreserveBlank());
        assertNull(oracleRead.getUnrecoverable());

        DB2DbLoaderSinkConfiguration db2 = new DB2DbLoaderSinkConfiguration();
        db2.setPreserveBlank(true);
        db2.setUnrecoverable(true);
        db2.setIndexingMode("REBUILD");
        db2.setCpu(4);
        DB2DbLoaderSinkConfiguration db2Read = (DB2DbLoaderSinkConfiguration) writeAndReadBack(db2);
        assertEquals("PRESERVE BLANKS", db2Read.getPreserveBlank());
        // The same unrecoverable flag gives a different keyword for each loader: NONRECOVERABLE
        // for DB2, where Oracle gives UNRECOVERABLE.
        assertEquals("NONRECOVERABLE", db2Read.getUnrecoverable());
        assertEquals("REBUILD", db2Read.getIndexingMode());
    }
}
