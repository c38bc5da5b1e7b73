/*
 * Holds a list of xpath strings, created empty on the first call to getXpath, so the getter never
 * returns null. There is no setter, so callers add entries to the returned live list.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XPathsType", propOrder = {"xpath"})
public class XPathsType {
    protected List<String> xpath;

    public List<String> getXpath() {
        if (this.xpath == null) {
            this.xpath = new ArrayList();
        }
        return this.xpath;
    }
}
