/*
 * Concrete Postgres loader configuration that adds nothing to JdbcLoaderConfiguration; it gives
 * JAXB a root element and gives the Jackson subtype list a class for the name
 * PostgresLoaderSinkConfiguration.
 */
package com.pb.spectrum.iosdk.datasource.dbloadersink;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "PostgresLoaderSinkConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class PostgresLoaderSinkConfiguration extends JdbcLoaderConfiguration {

    public PostgresLoaderSinkConfiguration() {
        super();
    }

}
