/*
 * ORC reader configuration that adds no settings to the shared Hive reader configuration; its
 * annotations give JAXB a distinct root element and type name.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Java based configuration for ORC reader.
 */
@XmlRootElement(name = "ORCFileDataSourceReaderConfiguration")
@XmlType(name = "ORCFileDataSourceReaderConfiguration")
public class ORCFileDataSourceReaderConfiguration extends HiveFileFormatDataSourceReaderConfiguration {

    private static final long serialVersionUID = 1L;
}
