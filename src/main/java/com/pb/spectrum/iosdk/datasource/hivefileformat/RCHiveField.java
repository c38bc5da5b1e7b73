/*
 * Describes one field of a Hive RC stream schema: the inherited name, data type, locale and
 * format, plus a flag for whether data is partitioned on this field. JAXB annotations map it to
 * XML under the type name rcHiveField.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.stream.StreamField;

import java.util.Locale;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "rcHiveField")
public class RCHiveField extends StreamField {

    /**
     * False unless set by the five-argument constructor or the setter.
     */
    private boolean partitionedOn;

    // Constructors
    public RCHiveField() {
        super();
    }

    public RCHiveField(String name, String dataType, Locale locale, String format) {
        super(name, dataType, locale, format);
    }

    /**
     * Same as the four-argument form, but also sets the partition flag.
     */
    public RCHiveField(String name, String dataType, Locale locale, String format, boolean isPartitionedOn) {
        super(name, dataType, locale, format);
        this.partitionedOn = isPartitionedOn;
    }

    public boolean isPartitionedOn() {
        return partitionedOn;
    }

    public void setPartitionedOn(boolean partitionedOn) {
        this.partitionedOn = partitionedOn;
    }
}
