package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the Java based configurations for the Hive file format (ORC, RCFile, Avro and Parquet) readers.
 */
@XmlType(name = "HiveFileFormatDataSourceReaderConfiguration")
@XmlSeeAlso({ ORCFileDataSourceReaderConfiguration.class, RCFileDataSourceReaderConfiguration.class,
        AvroFileDataSourceReaderConfiguration.class, ParquetFileDataSourceReaderConfiguration.class })
public abstract class HiveFileFormatDataSourceReaderConfiguration extends DataSourceReaderConfiguration {

    private static final long serialVersionUID = 1L;

    /**
     * The list of column names and types of the hive data source
     */
    @XmlElementWrapper
    @Override
    @XmlElementRefs({ @XmlElementRef(type = Field.class), @XmlElementRef(type = HiveField.class) })
    public List<Field> getFields() {
        return super.getFields();
    }
}
