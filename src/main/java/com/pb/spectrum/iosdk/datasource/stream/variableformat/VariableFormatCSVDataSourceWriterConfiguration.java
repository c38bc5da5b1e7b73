/*
 * CSV-style writer configuration for variable-format data. It holds the field delimiter, text
 * qualifier, tag delimiter, decoded line separator, column-count flag and tag prefix, and exposes
 * them through CSVSchema. The delimiter and qualifier can also be read and written as hex through
 * SeparatorUtil. Unlike the reader side, a missing tag delimiter falls back to the field
 * delimiter. The converter copies these values into a reader configuration.
 */
package com.pb.spectrum.iosdk.datasource.stream.variableformat;

import com.pb.spectrum.iosdk.datasource.stream.CSVSchema;
import com.pb.spectrum.iosdk.datasource.util.SeparatorUtil;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "VariableFormatCSVDataSourceWriterConfiguration")
public class VariableFormatCSVDataSourceWriterConfiguration extends VariableFormatDataSourceWriterConfiguration implements CSVSchema
{
    /**
     * Null until set; getDelimiter reports null as '\0' and getDelimiterAsString as "".
     */
    private Character delimiter;
    private Character textQualifier;
    private String lineSeparator;
    /**
     * False until set.
     */
    private boolean strictlyEnforceColumnCount;
    private String tagPrefix;
    private Character tagDelimiter;


    public String getTagPrefix() {
        return tagPrefix;
    }

    public void setTagPrefix(String tagPrefix) {
        this.tagPrefix = tagPrefix;
    }

    @Override
    @XmlElement(name = "delimiter")
    public Character getDelimiter()
    {
        return delimiter != null ? delimiter : '\0';
    }

    /**
     * Goes through getDelimiter, so an unset delimiter is encoded as '\0' and null never reaches
     * SeparatorUtil.charToHex.
     */
    public String getDelimiterAsHex()
    {
        return SeparatorUtil.charToHex(getDelimiter());
    }

    @Override
    public String getDelimiterAsString()
    {
        return delimiter == null ? "" : Character.toString(delimiter);
    }

    // falls back to the field delimiter when no tag delimiter is set
    @XmlElement(name = "tagDelimiter")
    public Character getTagDelimiter() {
        // Unlike the other Character getters, this can return null, namely when neither
        // tagDelimiter nor delimiter has been set.
        return (tagDelimiter != null ? tagDelimiter : delimiter);
    }

    @XmlTransient
    public String getTagDelimiterAsString() {
        // Example: with delimiter ',' and no tag delimiter this gives ","; with both unset it
        // gives "".
        return tagDelimiter != null ? Character.toString(tagDelimiter) : getDelimiterAsString();
    }

    @Override
    public String getLineSeparator()
    {
        return lineSeparator;
    }

    @Override
    public String getSchemaType()
    {
        return "CSVSchema";
    }

    @Override
    @XmlElement(name = "textQualifier")
    public Character getTextQualifier()
    {
        return textQualifier != null ? textQualifier : '\0';
    }

    public String getTextQualifierAsHex()
    {
        // Goes through getTextQualifier, so an unset qualifier is encoded as '\0'.
        return SeparatorUtil.charToHex(getTextQualifier());
    }

    @Override
    public String getTextQualifierAsString()
    {
        return textQualifier == null ? "" : Character.toString(textQualifier);
    }

    @Override
    public boolean isStrictlyEnforceColumnCount()
    {
        return strictlyEnforceColumnCount;
    }

    public void setDelimiter(Character delimiter)
    {
        this.delimiter = delimiter;
    }

    public void setTagDelimiter(Character tagDelimiter) {
        this.tagDelimiter = tagDelimiter;
    }

    /**
     * Null or "" stores '\0'; any other text is decoded by SeparatorUtil.hexToChar.
     */
    public void setDelimiterAsHex(String hex)
    {
        if (hex == null || hex.length() == 0)
        {
            this.delimiter = '\0';
        }
        else
        {
            this.delimiter = SeparatorUtil.hexToChar(hex);
        }
    }

    /**
     * Example: "|" stores '|'; null or "" stores '\0'; "||" throws IllegalArgumentException and
     * keeps the previous delimiter.
     */
    @Override
    public void setDelimiterAsString(String delimiter)
    {
        if (delimiter == null || delimiter.length() == 0)
        {
            this.delimiter = '\0';
        }
        else
        {
            if (delimiter.length() != 1)
            {
                throw new IllegalArgumentException("Delimiter must be exactly one character");
            }
            this.delimiter = delimiter.charAt(0);
        }
    }


    /**
     * Null or "" stores '\0', which is non-null, so afterwards getTagDelimiter returns '\0' and no
     * longer falls back to the field delimiter.
     */
    public void setTagDelimiterAsString(String tagDelimiter)
    {
        if (tagDelimiter == null || tagDelimiter.length() == 0)
        {
            this.tagDelimiter = '\0';
        }
        else
        {
            if (tagDelimiter.length() != 1)
            {
                throw new IllegalArgumentException("TagDelimiter must be exactly one character");
            }
            this.tagDelimiter = tagDelimiter.charAt(0);
        }
    }

    @Override
    public void setLineSeparator(String lineSeparator)
    {
        this.lineSeparator = lineSeparator;
    }

    /**
     * A null argument is ignored and keeps the current separator; otherwise the hex text is
     * decoded by SeparatorUtil.hexToString before storing.
     */
    public void setLineSeparatorAsHex(String hex)
    {

        if (hex != null)
        {
            lineSeparator = SeparatorUtil.hexToString(hex);
        }
    }

    @Override
    public void setSkipFirstRow(boolean skipFirstRow)
    {
        // no-op
        // this is not used in this implementation,
        // but required because we are implementing
        // interface CSVSchema

    }

    @Override
    public void setStrictlyEnforceColumnCount(boolean strictlyEnforceColumnCount)
    {
        this.strictlyEnforceColumnCount = strictlyEnforceColumnCount;
    }

    public void setTextQualifier(Character textQualifier)
    {
        this.textQualifier = textQualifier;
    }

    /**
     * Null or "" stores '\0'; any other text is decoded by SeparatorUtil.hexToChar.
     */
    public void setTextQualifierAsHex(String hex)
    {
        if (hex == null || hex.length() == 0)
        {
            this.textQualifier = '\0';
        }
        else
        {
            this.textQualifier = SeparatorUtil.hexToChar(hex);
        }
    }

    /**
     * Null or "" stores '\0'; more than one character throws IllegalArgumentException before
     * anything is stored.
     */
    @Override
    public void setTextQualifierAsString(String textQualifier)
    {
        if (textQualifier == null || textQualifier.length() == 0)
        {
            this.textQualifier = '\0';
        }
        else
        {
            if (textQualifier.length() != 1)
            {
                throw new IllegalArgumentException("TextQualifier must be exactly one character");
            }
            this.textQualifier = textQualifier.charAt(0);
        }
    }
}
