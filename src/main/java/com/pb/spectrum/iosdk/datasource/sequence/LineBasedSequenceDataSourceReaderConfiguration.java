/*
 * Abstract base for sequence readers whose input is split into lines; it adds only a
 * skip-first-row flag. XmlSeeAlso makes JAXB aware of the CSV subclass when it binds this type.
 */
package com.pb.spectrum.iosdk.datasource.sequence;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlSeeAlso( { 
    CSVSequenceDataSourceReaderConfiguration.class
} )
public abstract class LineBasedSequenceDataSourceReaderConfiguration extends SequenceDataSourceReaderConfiguration
{

    private static final long serialVersionUID = -4040383260687974654L;
    // Indicates that the first row should be skipped.
    private boolean skipFirstRow;

    public boolean isSkipFirstRow()
    {
        return skipFirstRow;
    }

    public void setSkipFirstRow(boolean skipFirstRow)
    {
        this.skipFirstRow = skipFirstRow;
    }
}
