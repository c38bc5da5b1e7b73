/*
 * Holds the CSV writing settings (delimiter, text qualifier, line separator and a strict column
 * count flag) on top of the line-based stream writer configuration. It implements CSVSchema so the
 * CSV factory can build a formatter from it. CSVStreamDataSourceReaderConfigurationConverter
 * copies these values into a reader configuration for reading the written file back. Delimiter and
 * qualifier are nullable Characters whose getters substitute '\0', and those getters feed
 * serialization, equals and hashCode.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

public class CSVStreamDataSourceWriterConfiguration extends LineBasedStreamDataSourceWriterConfiguration
    implements CSVSchema
{
    /**
     * Delimiter
     */
    private Character delimiter;

    /**
     * Text qualifier
     */
    private Character textQualifier;

    /**
     * The line separator
     */
    private String lineSeparator;

    /**
     * Whether the column count is strictly enforced
     */
    private boolean strictlyEnforceColumnCount;


    /**
     * Constructor
     */
    public CSVStreamDataSourceWriterConfiguration()
    {
    }

    @Override
    @XmlElement(name = "delimiterAsHex")
    @XmlJavaTypeAdapter(HexCharXmlAdapter.class)
    @JsonSerialize(using = HexCharJsonSerializer.class)
    @JsonDeserialize(using = HexCharJsonDeserializer.class)
    public Character getDelimiter()
    {
        // Never null: an unset delimiter reads as '\0'. That value is serialized under
        // delimiterAsHex and copied by the reader converter, so a reader built from a writer with
        // no delimiter holds '\0' rather than null.
        return delimiter == null ? '\0' : delimiter.charValue();
    }

    public void setDelimiter(Character delimiter)
    {
        this.delimiter = delimiter;
    }

    /**
     * {@inheritDoc}
     */
    @Override public void setDelimiterAsString(String delimiter)
    {
        // Null or empty becomes '\0', one character is stored, and anything longer throws
        // IllegalArgumentException; for example "," stores ',' while ", " throws.
        if (delimiter == null || delimiter.length() == 0)
        {
            this.delimiter = '\0';
        }
        else if (delimiter.length() == 1)
        {
            this.delimiter = delimiter.charAt(0);
        }
        else
        {
            throw new IllegalArgumentException("Delimiter must be exactly one character");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override public String getDelimiterAsString()
    {
        // Returns the empty string only while the field is null. After setDelimiterAsString with
        // an empty value it returns a one-character string holding '\0'.
        if (delimiter == null)
        {
            return "";
        }
        return Character.toString(delimiter.charValue());
    }

    @Override
    @XmlElement(name = "textQualifierAsHex")
    @XmlJavaTypeAdapter(HexCharXmlAdapter.class)
    @JsonSerialize(using = HexCharJsonSerializer.class)
    @JsonDeserialize(using = HexCharJsonDeserializer.class)
    public Character getTextQualifier()
    {
        return textQualifier == null ? '\0' : textQualifier.charValue();
    }

    public void setTextQualifier(Character textQualifier)
    {
        this.textQualifier = textQualifier;
    }

    /**
     * {@inheritDoc}
     */
    @Override public void setTextQualifierAsString(String textQualifier)
    {
        // Same rules as setDelimiterAsString: a single double-quote character is stored as is,
        // while a two-character value throws IllegalArgumentException.
        if(textQualifier == null || textQualifier.length() == 0)
        {
            this.textQualifier = '\0';
        }
        else if(textQualifier.length() == 1)
        {
            this.textQualifier = textQualifier.charAt(0);
        }
        else
        {
            throw new IllegalArgumentException("TextQualifier must be exactly one character");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override public String getTextQualifierAsString()
    {
        if(textQualifier == null)
        {
            return "";
        }
        return Character.toString(textQualifier.charValue());
    }

    @Override
    @XmlElement(name = "lineSeparatorAsHex")
    @XmlJavaTypeAdapter(HexStringXmlAdapter.class)
    @JsonSerialize(using = HexStringJsonSerializer.class)
    @JsonDeserialize(using = HexStringJsonDeserializer.class)
    public String getLineSeparator()
    {
        // No default is applied, so a null separator stays null, and the reader converter passes
        // it on unchanged.
        return lineSeparator;
    }

    /**
     * Sets the line separator
     *
     * @param lineSeparator The line separator
     */
    @Override
    public void setLineSeparator(String lineSeparator)
    {
        this.lineSeparator = lineSeparator;
    }


    @Override
    public boolean isStrictlyEnforceColumnCount()
    {
        // False unless set. The reader converter copies this flag into the reader configuration.
        return strictlyEnforceColumnCount;
    }

    @Override
    public void setStrictlyEnforceColumnCount(boolean strictlyEnforceColumnCount)
    {
        this.strictlyEnforceColumnCount = strictlyEnforceColumnCount;
    }

    @Override
    public String getSchemaType()
    {
        return CSVSchema.SCHEMA_TYPE;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(!(o instanceof CSVStreamDataSourceWriterConfiguration))
        {
            return false;
        }
        if(!super.equals(o))
        {
            return false;
        }
        CSVStreamDataSourceWriterConfiguration that = (CSVStreamDataSourceWriterConfiguration) o;
        // The column count flag is compared as a primitive. The character settings go through the
        // getters, so null and '\0' compare equal. hashCode hashes the same getter values plus the
        // flag, so the two methods stay consistent.
        return isStrictlyEnforceColumnCount() == that.isStrictlyEnforceColumnCount() &&
            Objects.equals(getDelimiter(), that.getDelimiter()) &&
            Objects.equals(getTextQualifier(), that.getTextQualifier()) &&
            Objects.equals(getLineSeparator(), that.getLineSeparator());
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(super.hashCode(), getDelimiter(), getTextQualifier(), getLineSeparator(),
            isStrictlyEnforceColumnCount());
    }
}
