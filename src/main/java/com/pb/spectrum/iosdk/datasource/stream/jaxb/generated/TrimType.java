/*
 * Lists two trim modes, NONE and TRIM, each written in XML as its constant name.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "trimType")
@XmlEnum
public enum TrimType {

    NONE, TRIM;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so "trim" or any other text throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static TrimType fromValue(String v) {
        return valueOf(v);
    }
}
