/*
 * Parquet reader configuration with no settings beyond the shared Hive reader configuration; the
 * annotations give JAXB a distinct root element and type name.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Java based configuration for Parquet reader.
 */
@XmlRootElement(name = "ParquetFileDataSourceReaderConfiguration")
@XmlType(name = "ParquetFileDataSourceReaderConfiguration")
public class ParquetFileDataSourceReaderConfiguration extends HiveFileFormatDataSourceReaderConfiguration {

    private static final long serialVersionUID = 1L;
}
