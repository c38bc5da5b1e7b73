/*
 * RCFile writer settings on top of the shared Hive writer configuration: an int buffer size, a
 * long block size and a compression name, none checked for range or null. getFields is overridden
 * only to change its JAXB mapping, so entries may be Field or RCHiveField.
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
 * A Java based configuration for RCFile writer.
 */
@XmlType(name = "RCFileDataSourceWriterConfiguration")
@XmlRootElement(name = "RCFileDataSourceWriterConfiguration")
public class RCFileDataSourceWriterConfiguration extends HiveFileFormatDataSourceWriterConfiguration {

    private static final long serialVersionUID = 1L;
    private int bufferSize;
    /**
     * A long, unlike the int bufferSize, so block sizes past Integer.MAX_VALUE fit.
     */
    private long blockSize;
    private String compression;

    /**
     * The list of column names and types of RCFile hive data source
     */
    @XmlElementWrapper
    @Override
    @XmlElementRefs({ @XmlElementRef(type = Field.class), @XmlElementRef(type = RCHiveField.class) })
    public List<Field> getFields() {
        // Returns the parent's list as is; the wrapper annotation nests the entries in one
        // element, and the element refs pick each entry's class from its root element name.
        return super.getFields();
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public String getCompression() {
        return compression;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }
}
