/*
 * Wraps a list of sortColumn elements under the root element sortColumns.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"sortColumn"})
@XmlRootElement(name = "sortColumns")
public class SortColumns {
    protected List<SortColumnType> sortColumn;

    // Creates the list on first call, so this never returns null. There is no setter, so callers
    // add entries by changing the live list returned here, and JAXB fills it through the field.
    public List<SortColumnType> getSortColumn() {
        if (this.sortColumn == null) {
            this.sortColumn = new ArrayList();
        }
        return this.sortColumn;
    }
}
