/*
 * Holds Avro writer settings on top of the shared Hive file format writer configuration: a
 * compression name, a deflate level and a sync interval. All three are plain bean properties with
 * no validation. The getFields override changes only how JAXB maps the field list, so entries may
 * be plain Field or AvroHiveField elements.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Java based configuration for Avro writer.
 */
@XmlType(name = "AvroFileDataSourceWriterConfiguration")
@XmlRootElement(name = "AvroFileDataSourceWriterConfiguration")
public class AvroFileDataSourceWriterConfiguration extends HiveFileFormatDataSourceWriterConfiguration {

    private static final long serialVersionUID = 1L;
    private String compression;
    /**
     * Stays 0 until set; no range is checked here or in the setter.
     */
    private int deflateCompressionLevel;
    private int syncInterval;

    public int getDeflateCompressionLevel() {
        return deflateCompressionLevel;
    }

    public void setDeflateCompressionLevel(int deflateCompressionLevel) {
        this.deflateCompressionLevel = deflateCompressionLevel;
    }

    public int getSyncInterval() {
        return syncInterval;
    }

    public void setSyncInterval(int syncInterval) {
        this.syncInterval = syncInterval;
    }

    public String getCompression() {
        return compression;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }

    /**
     * The list of column names and types of Avro hive data source
     */
    @XmlElementWrapper
    @Override
    @XmlElementRefs({ @XmlElementRef(type = Field.class), @XmlElementRef(type = AvroHiveField.class) })
    public List<Field> getFields() {
        // Returns the inherited list unchanged; the annotations above wrap the list in one element
        // and let JAXB choose each entry's class from its root element name.
        return super.getFields();
    }
}
