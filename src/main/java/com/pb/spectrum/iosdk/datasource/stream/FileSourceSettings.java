/*
 * Binds the generated source settings to XML root element SourceSettings, with direct field
 * access. The element sequence is fixed by propOrder, whose names must match superclass fields.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.SourceSettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "firstRecordNumber",
    "maxRows",
    "dataSourceMetadata",
    "trimColumns",
    "sortColumns",
    "sortConfiguration"
})
@XmlRootElement(name = "SourceSettings")
public class FileSourceSettings extends SourceSettings {

}
