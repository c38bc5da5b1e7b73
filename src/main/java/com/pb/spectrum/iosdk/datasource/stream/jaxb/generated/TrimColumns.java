/*
 * Wraps a list of trimColumn elements under the root element trimColumns.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"trimColumn"})
@XmlRootElement(name = "trimColumns")
public class TrimColumns {
    protected List<TrimColumnType> trimColumn;

    // Builds an empty ArrayList on first call and returns that same live list afterwards, so it
    // never yields null. With no setter, callers add entries by changing the returned list.
    public List<TrimColumnType> getTrimColumn() {
        if (this.trimColumn == null) {
            this.trimColumn = new ArrayList();
        }
        return this.trimColumn;
    }
}
