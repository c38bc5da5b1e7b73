/*
 * Holds where a variable-format source lives (protocol, host, port, path) and how its tags are
 * found: the root tag, the tag width and, for fixed width records, the tag's start position. The
 * class only stores these values. XmlSeeAlso names the CSV and fixed width subclasses so JAXB can
 * bind them wherever this base type is referenced.
 */
package com.pb.spectrum.iosdk.datasource.stream.variableformat;

import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReaderConfiguration;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base configuration for reading a variable-format file, whose records are made of tagged segments.
 */
@XmlType(name = "VariableFormatDataSourceReaderConfiguration")
@XmlSeeAlso({VariableFormatCSVDataSourceReaderConfiguration.class, VariableFormatFWDataSourceReaderConfiguration.class})
public abstract class VariableFormatDataSourceReaderConfiguration extends StreamDataSourceReaderConfiguration implements VariableFormatSchema {
    private String protocol;
    // Primitive, so an unset port reads as 0.
    private int port;
    private String path;
    private String host;
    private String rootTag;
    // tagWidth and startPosition also default to 0 when unset, and no range is checked here.
    private int tagWidth;
    private int startPosition;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    // Supplies the root tag required by VariableFormatSchema from the stored field.
    @Override
    public String getRootTag() {
        return rootTag;
    }

    public void setRootTag(String rootTag) {
        this.rootTag = rootTag;
    }

    @Override
    public int getTagWidth() {
        return tagWidth;
    }

    public void setTagWidth(int tagWidth) {
        this.tagWidth = tagWidth;
    }

    /**
     * @return the start position of the tag in a fixed width record
     */
    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
