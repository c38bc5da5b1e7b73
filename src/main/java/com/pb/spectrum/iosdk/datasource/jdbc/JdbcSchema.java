package com.pb.spectrum.iosdk.datasource.jdbc;

import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;

/**
 * An interface representing classes can be defined by a schema
 *
 * 
 */
public interface JdbcSchema {
	
    /**
     * The database entity this schema represents
     *
     * @return A name (could be fully qualified, depending on implementation)
     */
    String getDatabaseEntity();

    /**
     * The list of fields that defines the schema of the entity
     *
     * @return A list of Field objects
     */
    List<Field> getFields();

}
