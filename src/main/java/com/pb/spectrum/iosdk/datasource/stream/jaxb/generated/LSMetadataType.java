/*
 * Carries the settings for a source read by location and record length: encoding, host, path,
 * port, protocol, record length, line separator, field layout and a trim flag. JAXB reads and
 * writes the fields directly in propOrder order, and the accessors add no logic. port and
 * lengthOfRecord are primitive int, so when their elements are absent they stay 0 rather than
 * null. trimTrailingSpaces is a Boolean and stays null when absent.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LSMetadataType", propOrder = {"encoding", "host", "path", "port", "protocol", "lengthOfRecord", "lineSeparator", "fields", "trimTrailingSpaces"})
public class LSMetadataType {
    protected String encoding;
    protected String host;
    protected String path;
    // Because this is an int, a caller cannot tell an absent port from an explicit 0.
    protected int port;
    protected String protocol;
    protected int lengthOfRecord;
    protected String lineSeparator;
    protected FwFieldsType fields;
    protected Boolean trimTrailingSpaces;

    public String getEncoding() {
        return this.encoding;
    }

    public void setEncoding(String value) {
        this.encoding = value;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String value) {
        this.host = value;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int value) {
        this.port = value;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public void setProtocol(String value) {
        this.protocol = value;
    }

    public int getLengthOfRecord() {
        return this.lengthOfRecord;
    }

    public void setLengthOfRecord(int value) {
        this.lengthOfRecord = value;
    }

    public String getLineSeparator() {
        return this.lineSeparator;
    }

    public void setLineSeparator(String value) {
        this.lineSeparator = value;
    }

    public FwFieldsType getFields() {
        return this.fields;
    }

    public void setFields(FwFieldsType value) {
        this.fields = value;
    }

    // Returns the boxed value, which is null when the element was absent, so unboxing it straight
    // into a boolean throws NullPointerException.
    public Boolean isTrimTrailingSpaces() {
        return this.trimTrailingSpaces;
    }

    public void setTrimTrailingSpaces(Boolean value) {
        this.trimTrailingSpaces = value;
    }
}
