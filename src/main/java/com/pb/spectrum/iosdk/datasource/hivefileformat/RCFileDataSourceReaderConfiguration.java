/*
 * RCFile reader configuration that adds nothing to the shared Hive reader configuration; its
 * annotations give JAXB a distinct root element and type name.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Java based configuration for RCFile reader.
 */
@XmlRootElement(name = "RCFileDataSourceReaderConfiguration")
@XmlType(name = "RCFileDataSourceReaderConfiguration")
public class RCFileDataSourceReaderConfiguration extends HiveFileFormatDataSourceReaderConfiguration {

    private static final long serialVersionUID = 1L;
}
