package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.sink;

import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.DataSourceMetadata;
import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.SortColumns;
import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.SortConfiguration;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

@XmlTransient
public class SinkSettings {

    /**
     * Boxed flags and thresholds stay null until set, so callers must check for null before
     * unboxing them.
     */
    protected Boolean monitorProgress;
    /**
     * outputMode is a primitive, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    protected int outputMode;
    protected Boolean truncateTable;
    protected Boolean dropTable;
    /**
     * BigInteger thresholds have no upper bound here. Narrowing them to int or long in callers
     * needs a range check.
     */
    protected BigInteger batchCommitThreshold;
    protected BigInteger progressThreshold;
    protected DataSourceMetadata dataSourceMetadata;
    protected SortColumns sortColumns;
    protected SortConfiguration sortConfiguration;
    protected Boolean enableMultiFile;
    /**
     * Nothing here ties fieldMultiFile to enableMultiFile. Either may be set without the other.
     */
    protected String fieldMultiFile;
    /**
     * version is bound as a required XML attribute rather than an element. It is the only member
     * carrying a binding annotation.
     */
    @XmlAttribute(name = "version", required = true)
    protected BigDecimal version;

    /**
     * Gets the value of the monitorProgress property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isMonitorProgress() {
        return monitorProgress;
    }

    /**
     * Sets the value of the monitorProgress property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setMonitorProgress(Boolean value) {
        this.monitorProgress = value;
    }

    /**
     * Gets the value of the outputMode property.
     *
     */
    public int getOutputMode() {
        // Returns 0 when never set.
        return outputMode;
    }

    /**
     * Sets the value of the outputMode property.
     *
     */
    public void setOutputMode(int value) {
        this.outputMode = value;
    }

    /**
     * Gets the value of the truncateTable property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isTruncateTable() {
        return truncateTable;
    }

    /**
     * Sets the value of the truncateTable property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setTruncateTable(Boolean value) {
        this.truncateTable = value;
    }

    /**
     * Gets the value of the dropTable property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isDropTable() {
        return dropTable;
    }

    /**
     * Sets the value of the dropTable property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setDropTable(Boolean value) {
        this.dropTable = value;
    }

    /**
     * Gets the value of the batchCommitThreshold property.
     *
     * @return possible object is {@link BigInteger }
     */
    public BigInteger getBatchCommitThreshold() {
        return batchCommitThreshold;
    }

    /**
     * Sets the value of the batchCommitThreshold property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setBatchCommitThreshold(BigInteger value) {
        this.batchCommitThreshold = value;
    }

    /**
     * Gets the value of the progressThreshold property.
     *
     * @return possible object is {@link BigInteger }
     */
    public BigInteger getProgressThreshold() {
        return progressThreshold;
    }

    /**
     * Sets the value of the progressThreshold property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setProgressThreshold(BigInteger value) {
        this.progressThreshold = value;
    }

    /**
     * Gets the value of the dataSourceMetadata property.
     *
     * @return possible object is {@link DataSourceMetadata }
     */
    public DataSourceMetadata getDataSourceMetadata() {
        return dataSourceMetadata;
    }

    /**
     * Sets the value of the dataSourceMetadata property.
     *
     * @param value allowed object is {@link DataSourceMetadata }
     */
    public void setDataSourceMetadata(DataSourceMetadata value) {
        this.dataSourceMetadata = value;
    }

    /**
     * Gets the value of the sortColumns property.
     *
     * @return possible object is {@link SortColumns }
     */
    public SortColumns getSortColumns() {
        return sortColumns;
    }

    /**
     * Sets the value of the sortColumns property.
     *
     * @param value allowed object is {@link SortColumns }
     */
    public void setSortColumns(SortColumns value) {
        this.sortColumns = value;
    }

    /**
     * Gets the value of the sortConfiguration property.
     *
     * @return possible object is {@link SortConfiguration }
     */
    public SortConfiguration getSortConfiguration() {
        return sortConfiguration;
    }

    /**
     * Sets the value of the sortConfiguration property.
     *
     * @param value allowed object is {@link SortConfiguration }
     */
    public void setSortConfiguration(SortConfiguration value) {
        this.sortConfiguration = value;
    }

    /**
     * Gets the value of the enableMultiFile property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isEnableMultiFile() {
        return enableMultiFile;
    }

    /**
     * Sets the value of the enableMultiFile property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setEnableMultiFile(Boolean value) {
        this.enableMultiFile = value;
    }

    /**
     * Gets the value of the fieldMultiFile property.
     *
     * @return possible object is {@link String }
     */
    public String getFieldMultiFile() {
        return fieldMultiFile;
    }

    /**
     * Sets the value of the fieldMultiFile property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFieldMultiFile(String value) {
        this.fieldMultiFile = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is {@link BigDecimal }
     */
    public void setVersion(BigDecimal value) {
        this.version = value;
    }
}
