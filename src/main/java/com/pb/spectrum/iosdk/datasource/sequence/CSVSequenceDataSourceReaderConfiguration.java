/*
 * CSV settings for reading a line-based sequence source: a delimiter, a text qualifier and a line
 * separator. Each is marshalled in hex form through an adapter. Unset characters read back as NUL,
 * and the string setters accept zero or one character only.
 */
package com.pb.spectrum.iosdk.datasource.sequence;

import com.pb.spectrum.iosdk.datasource.stream.CSVSchema;
import com.pb.spectrum.iosdk.datasource.stream.HexCharXmlAdapter;
import com.pb.spectrum.iosdk.datasource.stream.HexStringXmlAdapter;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement
@XmlType( name = "CSVSequenceDataSourceReaderConfiguration" )
public class CSVSequenceDataSourceReaderConfiguration extends LineBasedSequenceDataSourceReaderConfiguration implements CSVSchema
{
    
    private static final long serialVersionUID = 5574048358121196324L;
    private Character delimiter;
    private Character textQualifier;
    private String lineSeparator;

    @Override
    @XmlElement( name = "delimiterAsHex" )
    @XmlJavaTypeAdapter( HexCharXmlAdapter.class )
    public Character getDelimiter()
    {
        // Falls back to NUL so that neither callers nor the hex adapter get null from this getter.
        return delimiter != null ? delimiter : '\0';
    }

    public void setDelimiter(Character delimiter)
    {
        this.delimiter = delimiter;
    }

    @Override
    public void setDelimiterAsString(String value) {
        // Null or empty stores NUL; "," stores ','; ",;" throws IllegalArgumentException.
        if (value == null || value.length() == 0) {
            delimiter = '\0';
        } else if (value.length() != 1) {
            throw new IllegalArgumentException("Delimiter must be exactly one character");
        } else {
            delimiter = value.charAt( 0 );
        }
    }

    /**
     * Kept out of XML so the delimiter is written once, in hex. Returns "" only while the field is
     * null; after setDelimiterAsString("") it returns a one-character string holding NUL.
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
        // Same rules as the delimiter: null or empty stores NUL, a single quote character is
        // stored as is, and longer strings throw.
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
     * Written through HexStringXmlAdapter. Unlike the two characters, it returns null when unset,
     * with no NUL fallback.
     */
    @Override
    @XmlElement( name = "lineSeparatorAsHex" )
    @XmlJavaTypeAdapter( HexStringXmlAdapter.class )
    public String getLineSeparator() 
    {
      return lineSeparator;
    }

    @Override
    public void setLineSeparator(String value)
    {
      this.lineSeparator = value;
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
