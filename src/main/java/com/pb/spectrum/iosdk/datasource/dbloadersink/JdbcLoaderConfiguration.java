/*
 * Adds no members; gives JDBC-based loader configurations such as Postgres a common parent.
 */
package com.pb.spectrum.iosdk.datasource.dbloadersink;

public class JdbcLoaderConfiguration extends DbLoaderSinkConfiguration{

}
