/*
 * JAXB-bound settings marshalled as the QueryDBSettings root element. They add one flag to the
 * inherited source settings, placed between maxRows and dataSourceMetadata in the element order.
 */
package com.pb.spectrum.iosdk.datasource.jdbc;

import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.SourceSettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"firstRecordNumber", "maxRows", "includeRecordsWithNoResults",
        "dataSourceMetadata", "trimColumns", "sortColumns", "sortConfiguration"})
@XmlRootElement(name = "QueryDBSettings")
public class QueryDBSettings extends SourceSettings
{
    // Stays false when the XML omits the element, since JAXB sets only the fields it finds.
    private boolean includeRecordsWithNoResults = false;

    public boolean isIncludeRecordsWithNoResults()
    {
        return includeRecordsWithNoResults;
    }

    public void setIncludeRecordsWithNoResults(boolean includeRecordsWithNoResults)
    {
        this.includeRecordsWithNoResults = includeRecordsWithNoResults;
    }

}
