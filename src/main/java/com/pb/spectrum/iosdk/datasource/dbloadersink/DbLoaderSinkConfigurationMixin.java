/*
 * Jackson mixin that makes the loader configuration polymorphic in JSON: the type name is written
 * to and read from a "className" property, and each listed name resolves to one of four concrete
 * configuration classes.
 */
package com.pb.spectrum.iosdk.datasource.dbloadersink;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "className")
@JsonSubTypes({
    // A className outside these four names cannot be mapped to a subtype during deserialization,
    // and JdbcLoaderConfiguration itself is not listed.
    @JsonSubTypes.Type(value = OracleDbLoaderSinkConfiguration.class, name = "OracleDbLoaderSinkConfiguration"),
    @JsonSubTypes.Type(value = DB2DbLoaderSinkConfiguration.class, name = "DB2DbLoaderSinkConfiguration"),
    @JsonSubTypes.Type(value = PostgresLoaderSinkConfiguration.class, name = "PostgresLoaderSinkConfiguration"),
    @JsonSubTypes.Type(value = TeradataDbLoaderSinkConfiguration.class, name = "TeradataDbLoaderSinkConfiguration")
})
public abstract class DbLoaderSinkConfigurationMixin {

}
