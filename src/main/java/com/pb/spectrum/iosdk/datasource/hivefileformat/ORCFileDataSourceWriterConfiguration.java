/*
 * ORC writer settings on top of the shared Hive writer configuration: buffer size, stripe size,
 * compression name, row index stride and a padding flag. None are validated. Unlike the Avro,
 * Parquet and RCFile writer configurations, it keeps the inherited getFields mapping.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Java based configuration for ORC writer
 */
@XmlType(name = "ORCFileDataSourceWriterConfiguration")
@XmlRootElement(name = "ORCFileDataSourceWriterConfiguration")
public class ORCFileDataSourceWriterConfiguration extends HiveFileFormatDataSourceWriterConfiguration {

    private static final long serialVersionUID = 1L;
    private int bufferSize;
    /**
     * A long, unlike bufferSize and rowIndexStride, so values past Integer.MAX_VALUE fit.
     */
    private long stripeSize;
    private String compression;
    private int rowIndexStride;
    /**
     * Explicitly false, the same as Java's default, so padding stays off unless set; the numeric
     * settings start at 0 and compression starts at null.
     */
    private boolean padding = false;

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public long getStripeSize() {
        return stripeSize;
    }

    public void setStripeSize(long stripeSize) {
        this.stripeSize = stripeSize;
    }

    public String getCompression() {
        return compression;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }

    public int getRowIndexStride() {
        return rowIndexStride;
    }

    public void setRowIndexStride(int rowIndexStride) {
        this.rowIndexStride = rowIndexStride;
    }

    public boolean isPadding() {
        return padding;
    }

    public void setPadding(boolean padding) {
        this.padding = padding;
    }
}
