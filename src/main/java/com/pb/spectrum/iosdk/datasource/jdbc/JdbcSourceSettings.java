/*
 * JAXB-bound settings for a JDBC source, read and written as the SourceSettings root element. They
 * add a row fetch size and an optional stageOptions block to the inherited source settings. Under
 * field access JAXB reads and writes the fields directly, so the accessors serve only calling
 * code.
 */
package com.pb.spectrum.iosdk.datasource.jdbc;

import com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated.StageOptions;
import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.SourceSettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"firstRecordNumber", "maxRows", "dataSourceMetadata", "trimColumns",
        "sortColumns", "sortConfiguration", "rowFetchSize", "stageOptions"})
@XmlRootElement(name = "SourceSettings")
public class JdbcSourceSettings extends SourceSettings
{
    // Stays 0 when the XML has no such element or it is never set.
    private int rowFetchSize;

    @XmlElement(name = "stageOptions")
    private StageOptions stageOptions;

    public int getRowFetchSize()
    {
        return rowFetchSize;
    }

    public void setRowFetchSize(int rowFetchSize)
    {
        this.rowFetchSize = rowFetchSize;
    }

    public StageOptions getStageOptions()
    {
        return stageOptions;
    }

    public void setStageOptions(StageOptions stageOptions)
    {
        this.stageOptions = stageOptions;
    }

}
