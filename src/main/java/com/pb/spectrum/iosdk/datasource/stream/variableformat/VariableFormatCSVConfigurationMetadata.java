/*
 * Metadata for a delimited variable-format file, adding the field delimiter, text qualifier and
 * tag delimiter to the base metadata as plain get and set properties.
 */
package com.pb.spectrum.iosdk.datasource.stream.variableformat;

public class VariableFormatCSVConfigurationMetadata extends VariableFormatConfigurationMetadata {
    /**
     * Boxed, so each of the three stays null until set, which a caller can tell apart from any
     * character.
     */
    private Character delimiter;
    private Character textQualifier;
    private Character tagDelimiter;

    public Character getDelimiter()
    {
        return delimiter;
    }

    public void setDelimiter(Character delimiter)
    {
        this.delimiter = delimiter;
    }

    public Character getTextQualifier()
    {
        return textQualifier;
    }

    public void setTextQualifier(Character textQualifier)
    {
        this.textQualifier = textQualifier;
    }

    public Character getTagDelimiter()
    {
        return tagDelimiter;
    }

    public void setTagDelimiter(Character tagDelimiter)
    {
        this.tagDelimiter = tagDelimiter;
    }
}
