package com.pb.spectrum.iosdk.datasource.dbloadersink;

import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class for the configurations of the database loader sinks (Oracle, DB2, Teradata and the JDBC loaders).
 */
@XmlType(name = "DbLoaderSinkConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class DbLoaderSinkConfiguration extends DataSourceWriterConfiguration {

    /**
     * Needed to build the object from XML. With FIELD access, XML binds the fields directly and
     * not the getters.
     */
    public DbLoaderSinkConfiguration() {
        super();
    }
}
