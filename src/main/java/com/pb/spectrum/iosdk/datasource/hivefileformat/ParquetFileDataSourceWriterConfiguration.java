/*
 * Parquet writer settings on top of the shared Hive writer configuration: block size, version
 * string, compression name, page size, dictionary page size and a dictionary flag. None are
 * validated here. The ints start at 0 and the strings at null. The getFields override serves only
 * JAXB, so list entries can be either Field or ParquetHiveField.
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
 * A Java based configuration for Parquet writer.
 */
@XmlType(name = "ParquetFileDataSourceWriterConfiguration")
@XmlRootElement(name = "ParquetFileDataSourceWriterConfiguration")
public class ParquetFileDataSourceWriterConfiguration extends HiveFileFormatDataSourceWriterConfiguration {

    private static final long serialVersionUID = 1L;
    private int blockSize;
    private String version;
    private String compression;
    private int pageSize;
    private int dictionaryPageSize;
    /**
     * Unlike the other settings this starts true, so isDictionaryEnabled returns true unless
     * setDictionaryEnabled(false) is called.
     */
    private boolean dictionaryEnabled = true;

    @Override
    @XmlElementWrapper
    @XmlElementRefs({ @XmlElementRef(type = Field.class), @XmlElementRef(type = ParquetHiveField.class) })
    public List<Field> getFields() {
        // Same list as the parent; only the mapping changes, with @XmlElementWrapper enclosing the
        // entries and each entry's root element name choosing between Field and ParquetHiveField.
        return super.getFields();
    }

    public int getDictionaryPageSize() {
        return dictionaryPageSize;
    }

    public void setDictionaryPageSize(int dictionaryPageSize) {
        this.dictionaryPageSize = dictionaryPageSize;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Stored as free text; no format or allowed values are checked.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }

    public String getCompression() {
        return compression;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isDictionaryEnabled() {
        return dictionaryEnabled;
    }

    public void setDictionaryEnabled(boolean dictionaryEnabled) {
        this.dictionaryEnabled = dictionaryEnabled;
    }
}
