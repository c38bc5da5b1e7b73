package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the Java based configurations for the Hive file format (ORC, RCFile, Avro and Parquet) readers.
 */
@XmlType(name = "HiveFileFormatDataSourceReaderConfiguration")
@XmlSeeAlso({ ORCFileDataSourceReaderConfiguration.class, RCFileDataSourceReaderConfiguration.class,
        AvroFileDataSourceReaderConfiguration.class, ParquetFileDataSourceReaderConfiguration.class })
public abstract class HiveFileFormatDataSourceReaderConfiguration extends DataSourceReaderConfiguration {

    // The fixed serialVersionUID keeps serialized forms readable while fields stay compatible.
    // XmlSeeAlso lets XML bind the four subclasses through this base.
    private static final long serialVersionUID = 1L;
}
