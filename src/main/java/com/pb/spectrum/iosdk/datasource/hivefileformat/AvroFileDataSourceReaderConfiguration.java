/*
 * Avro reader configuration that adds no settings to the shared Hive file format reader
 * configuration; its annotations give JAXB a distinct root element and type name.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Java based configuration for Avro reader
 */
@XmlRootElement(name = "AvroFileDataSourceReaderConfiguration")
@XmlType(name = "AvroFileDataSourceReaderConfiguration")
public class AvroFileDataSourceReaderConfiguration extends HiveFileFormatDataSourceReaderConfiguration {
    private static final long serialVersionUID = 1L;
}
