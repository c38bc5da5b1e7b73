/*
 * Extends the fixed-width configuration with a line separator and reports its schema type as
 * LSSchema; field lengths and start positions still come from the inherited traversal.
 */
package com.pb.spectrum.iosdk.datasource.stream.variableformat;

import com.pb.spectrum.iosdk.datasource.stream.LSSchema;
import com.pb.spectrum.iosdk.datasource.util.SeparatorUtil;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "VariableFormatLSDataSourceReaderConfiguration")
public class VariableFormatLSDataSourceReaderConfiguration extends VariableFormatFWDataSourceReaderConfiguration implements LSSchema {
    private String lineSeparator;

    public VariableFormatLSDataSourceReaderConfiguration() {
    }

    /**
     * Unlike the parent's metadata constructor, this one does not copy the record length, so it
     * keeps its default of 0; the separator is read from the metadata as hex.
     */
    public VariableFormatLSDataSourceReaderConfiguration(VariableFormatFWConfigurationMetadata configurationMetadata) {
        setEncoding(configurationMetadata.getEncoding());
        setLineSeparatorAsHex(configurationMetadata.getLineSeparator());
        setUrl(configurationMetadata.getUrl());
        setRootTag(configurationMetadata.getRootTag());
        setTagWidth(configurationMetadata.getTagWidth());
        setStartPosition(configurationMetadata.getStartPosition());
    }

    @Override
    public String getSchemaType() {
        return "LSSchema";
    }

    @Override
    public String getLineSeparator() {
        return lineSeparator;
    }

    @Override
    public void setLineSeparator(String lineSeparator) {
        this.lineSeparator = lineSeparator;
    }

    /**
     * A null argument leaves the current separator unchanged. Otherwise the text is converted by
     * SeparatorUtil.hexToString and stored directly, without going through setLineSeparator.
     */
    public void setLineSeparatorAsHex(String hex) {
        if (hex != null) {
            this.lineSeparator = SeparatorUtil.hexToString(hex);
        }
    }
}
