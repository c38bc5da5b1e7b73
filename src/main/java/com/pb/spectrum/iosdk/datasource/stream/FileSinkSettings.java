/*
 * Binds the generated sink settings to XML root element SinkSettings, using direct field access
 * and the element order listed in propOrder.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.stream.jaxb.generated.sink.SinkSettings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each name in propOrder must match a field of the generated superclass for JAXB to accept the
 * mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "monitorProgress",
    "outputMode",
    "truncateTable",
    "dropTable",
    "batchCommitThreshold",
    "progressThreshold",
    "dataSourceMetadata",
    "sortColumns",
    "sortConfiguration",
    "enableMultiFile",
    "fieldMultiFile"
})
@XmlRootElement(name = "SinkSettings")
public class FileSinkSettings extends SinkSettings {

}
