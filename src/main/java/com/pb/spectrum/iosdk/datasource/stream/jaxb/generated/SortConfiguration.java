/*
 * Binds the root element sortConfiguration to two int cache sizes and a compression flag, in that
 * order. All three are primitives, so absent elements leave 0, 0 and false rather than null. The
 * setters accept any int, negatives included, and nothing here checks the sizes or states their
 * unit.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"internalCacheSize", "externalCacheSize", "useCompressedStream"})
@XmlRootElement(name = "sortConfiguration")
public class SortConfiguration {
    protected int internalCacheSize;
    protected int externalCacheSize;
    protected boolean useCompressedStream;

    public int getInternalCacheSize() {
        return this.internalCacheSize;
    }

    public void setInternalCacheSize(int value) {
        this.internalCacheSize = value;
    }

    public int getExternalCacheSize() {
        return this.externalCacheSize;
    }

    public void setExternalCacheSize(int value) {
        this.externalCacheSize = value;
    }

    public boolean isUseCompressedStream() {
        return this.useCompressedStream;
    }

    public void setUseCompressedStream(boolean value) {
        this.useCompressedStream = value;
    }
}
