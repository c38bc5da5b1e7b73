/*
 * Gathers the settings for reading a source: a first record number, a row cap, the source
 * metadata, trim and sort columns, a sort configuration and a version. The class is marked
 * XmlTransient, so JAXB does not map it as a type of its own. Its fields and the version attribute
 * take effect only through a bound subclass that inherits them. The two counters are primitive int
 * and default to 0, while the object fields stay null until set.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

@XmlTransient
public class SourceSettings {
    protected int firstRecordNumber;
    protected int maxRows;
    protected DataSourceMetadata dataSourceMetadata;
    protected TrimColumns trimColumns;
    protected SortColumns sortColumns;
    protected SortConfiguration sortConfiguration;
    /**
     * Stored as a BigDecimal, which keeps the decimal exactly as written, so 1.0 and 1 compare
     * equal with compareTo but not with equals.
     */
    @XmlAttribute(name = "version", required = true)
    protected BigDecimal version;

    public int getFirstRecordNumber() {
        return this.firstRecordNumber;
    }

    public void setFirstRecordNumber(int value) {
        this.firstRecordNumber = value;
    }

    public int getMaxRows() {
        return this.maxRows;
    }

    public void setMaxRows(int value) {
        this.maxRows = value;
    }

    public DataSourceMetadata getDataSourceMetadata() {
        return this.dataSourceMetadata;
    }

    public void setDataSourceMetadata(DataSourceMetadata value) {
        this.dataSourceMetadata = value;
    }

    public TrimColumns getTrimColumns() {
        return this.trimColumns;
    }

    public void setTrimColumns(TrimColumns value) {
        this.trimColumns = value;
    }

    public SortColumns getSortColumns() {
        return this.sortColumns;
    }

    public void setSortColumns(SortColumns value) {
        this.sortColumns = value;
    }

    public SortConfiguration getSortConfiguration() {
        return this.sortConfiguration;
    }

    public void setSortConfiguration(SortConfiguration value) {
        this.sortConfiguration = value;
    }

    public BigDecimal getVersion() {
        return this.version;
    }

    public void setVersion(BigDecimal value) {
        this.version = value;
    }
}
