package com.pb.spectrum.iosdk.datasource.jdbc;

import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.sink.SinkSettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Under FIELD access JAXB binds fields directly. Every name in propOrder must match a mapped field
 * here or in SinkSettings, and commitBatchCount is written sixth.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "monitorProgress",
    "outputMode",
    "truncateTable",
    "dropTable",
    "batchCommitThreshold",
    "commitBatchCount",
    "progressThreshold",
    "dataSourceMetadata",
    "sortColumns",
    "sortConfiguration",
    "enableMultiFile",
    "fieldMultiFile"
})
@XmlRootElement(name = "SinkSettings")
public class JdbcSinkSettings
        extends SinkSettings
{
    /** The number of commits to make for bulk inserts */
    private int commitBatchCount;

    /**
     * Gets the number of commits to be made for bulk inserts
     *
     * @return Gets the number of commits to be made for bulk inserts
     */
    public int getCommitBatchCount() {
        return commitBatchCount;
    }
    public void setCommitBatchCount(int commitBatchCount){
        this.commitBatchCount = commitBatchCount;
    }
}
