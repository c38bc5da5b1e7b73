package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the Java based configurations for the Hive file format (ORC, RCFile, Avro and Parquet) writers.
 */
@XmlType(name = "HiveFileFormatDataSourceWriterConfiguration")
@XmlSeeAlso({ ORCFileDataSourceWriterConfiguration.class, RCFileDataSourceWriterConfiguration.class,
        AvroFileDataSourceWriterConfiguration.class, ParquetFileDataSourceWriterConfiguration.class })
public abstract class HiveFileFormatDataSourceWriterConfiguration extends DataSourceWriterConfiguration {

    // The fixed serialVersionUID keeps serialized forms readable while fields stay compatible.
    // XmlSeeAlso lets XML bind the four subclasses through this base.
    private static final long serialVersionUID = 1L;
}
