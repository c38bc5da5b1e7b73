/*
 * CSV settings for writing a line-based sequence target: a delimiter, a text qualifier, a line
 * separator and a flag for strict column counts. The copy constructor pulls each setting from a
 * sample through its getters, including those inherited from the parent configurations. As in the
 * reader, the delimiter and qualifier read back as NUL when unset and are marshalled in hex, while
 * their string forms are kept out of XML.
 */
package com.pb.spectrum.iosdk.datasource.sequence;

import com.pb.spectrum.iosdk.datasource.stream.CSVSchema;
import com.pb.spectrum.iosdk.datasource.stream.HexCharXmlAdapter;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement
@XmlType( name = "CSVSequenceDataSourceWriterConfiguration" )
public class CSVSequenceDataSourceWriterConfiguration extends LineBasedSequenceDataSourceWriterConfiguration implements CSVSchema
{
    
    private static final long serialVersionUID = 1L;
    private Character delimiter;
    private Character textQualifier;
    private String lineSeparator;
    /**
     * False unless set, including by the copy constructor.
     */
    private boolean strictlyEnforceColumnCount;
    
    public CSVSequenceDataSourceWriterConfiguration() {
        super();
    }

    /**
     * Because the sample's getters return NUL for unset characters, the copy always holds a
     * non-null delimiter and qualifier, even when the sample's fields were null.
     */
    public CSVSequenceDataSourceWriterConfiguration(CSVSequenceDataSourceWriterConfiguration sample) {
        super();
        this.setAppend(sample.isAppend());
        this.setDelimiter(sample.getDelimiter());
        // Runs after setDelimiter and stores the same character again: a sample with ';' yields
        // ";" and so ';'; an unset sample yields "", which becomes NUL.
        this.setDelimiterAsString(sample.getDelimiterAsString());
        this.setEncoding(sample.getEncoding());
        this.setExternalCacheSize(sample.getExternalCacheSize());
        this.setFields(sample.getFields());
        this.setHost(sample.getHost());
        this.setInternalCacheSize(sample.getInternalCacheSize());
        this.setKeyField(sample.getKeyField());
        this.setLineSeparator(sample.getLineSeparator());
        this.setOverrideDefaultSortConfiguration(sample.isOverrideDefaultSortConfiguration());
        this.setPath(sample.getPath());
        this.setPort(sample.getPort());
        this.setProtocol(sample.getProtocol());
        this.setSkipFirstRow(sample.isSkipFirstRow());
        this.setSortColumns(sample.getSortColumns());
        this.setStrictlyEnforceColumnCount(sample.isStrictlyEnforceColumnCount());
        this.setTextQualifier(sample.getTextQualifier());
        // Same as for the delimiter; the getter never returns a string longer than one character,
        // so this call cannot throw here.
        this.setTextQualifierAsString(sample.getTextQualifierAsString());
        this.setUrl(sample.getUrl());
        this.setUseCompressedStream(sample.isUseCompressedStream());
    }
    
    @Override
    @XmlElement( name = "delimiterAsHex" )
    @XmlJavaTypeAdapter( HexCharXmlAdapter.class )
    public Character getDelimiter()
    {
        // NUL stands in for an unset delimiter, so the hex adapter never gets null from this
        // getter.
        return delimiter != null ? delimiter : '\0';
    }

    public void setDelimiter(Character delimiter)
    {
        this.delimiter = delimiter;
    }

    @Override
    public void setDelimiterAsString(String value) {
        // Null or empty stores NUL; "\t" stores a tab; two or more characters throw
        // IllegalArgumentException.
        if (value == null || value.length() == 0) {
            delimiter = '\0';
        } else if (value.length() != 1) {
            throw new IllegalArgumentException("Delimiter must be exactly one character");
        } else {
            delimiter = value.charAt( 0 );
        }
    }

    /**
     * Returns "" only while the field is null; once a string setter has run, the result is always
     * one character long.
     */
    @Override
    @XmlTransient
    public String getDelimiterAsString()
    {
        return delimiter == null ? "" : Character.toString( delimiter );
    }
    
    @Override
    @XmlElement( name = "textQualifierAsHex" )
    @XmlJavaTypeAdapter( HexCharXmlAdapter.class )
    public Character getTextQualifier()
    {
        return textQualifier != null ? textQualifier : '\0';
    }

    public void setTextQualifier(Character textQualifier)
    {
        this.textQualifier = textQualifier;
    }

    @Override
    public void setTextQualifierAsString(String value) {
        // Same rules as the delimiter setter, with their own error message.
        if (value == null || value.length() == 0) {
            textQualifier = '\0';
        } else if (value.length() != 1) {
            throw new IllegalArgumentException("TextQualifier must be exactly one character");
        } else {
            textQualifier = value.charAt( 0 );
        }
    }

    @Override
    @XmlTransient
    public String getTextQualifierAsString()
    {
        return textQualifier == null ? "" : Character.toString( textQualifier );
    }

    /**
     * Unlike the reader, this getter has no hex adapter annotation.
     */
    @Override
    public String getLineSeparator() 
    {
      return lineSeparator;
    }

    @Override
    public void setLineSeparator(String value)
    {
      this.lineSeparator = value;
    }

    @Override
    public boolean isStrictlyEnforceColumnCount() {
        return strictlyEnforceColumnCount;
    }

    @Override
    public void setStrictlyEnforceColumnCount(boolean strictlyEnforceColumnCount) {
        this.strictlyEnforceColumnCount = strictlyEnforceColumnCount;
    }

    /**
     * Fixed tag naming the schema kind required by CSVSchema.
     */
    @Override
    public String getSchemaType()
    {
      return "CSVSchema";
    }
}
