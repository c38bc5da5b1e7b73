/*
 * Writer configuration keeping the same location fields, root tag and tag width as the reader
 * configuration, but without a tag start position. XmlSeeAlso names only the CSV subclass for
 * JAXB.
 */
package com.pb.spectrum.iosdk.datasource.stream.variableformat;

import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceWriterConfiguration;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base configuration for writing a variable-format file: the writer twin of
 * {@link VariableFormatDataSourceReaderConfiguration}.
 */
@XmlType(name = "VariableFormatDataSourceWriterConfiguration")
@XmlSeeAlso({VariableFormatCSVDataSourceWriterConfiguration.class})
public abstract class VariableFormatDataSourceWriterConfiguration extends StreamDataSourceWriterConfiguration implements VariableFormatSchema {
    private String protocol;
    // Primitive, so an unset port or tag width reads as 0.
    private int port;
    private String path;
    private String host;
    private String rootTag;
    private int tagWidth;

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

    // The root tag and tag width both come from plain fields and serve as the VariableFormatSchema
    // values.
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
}
