/*
 * Abstract base for sequence writers whose output is split into lines; it adds only a
 * skip-first-row flag. XmlSeeAlso registers the CSV subclass with JAXB, and the copy constructor
 * there carries the flag over.
 */
package com.pb.spectrum.iosdk.datasource.sequence;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlType( name = "LineBasedSequenceDataSourceWriterConfiguration" )
@XmlSeeAlso( { 
    CSVSequenceDataSourceWriterConfiguration.class
} )
public abstract class LineBasedSequenceDataSourceWriterConfiguration extends SequenceDataSourceWriterConfiguration
{

    private static final long serialVersionUID = 1L;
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
