/*
 * Stream field used in Avro writer configurations that carries an extra integer scale, which JAXB
 * reads and writes as a bean property.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.stream.StreamField;

import java.util.Locale;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class AvroHiveField for fields used in writing avro format data
 */
@XmlRootElement
@XmlType(name = "avroHiveField")
public class AvroHiveField extends StreamField {

    /**
     * Both the no-argument and four-argument constructors keep this default of 10.
     */
    private int scale = 10;

    public AvroHiveField() {
        super();
    }

    public AvroHiveField  (String name, String format, Locale locale, String typeFormat) {
        super(name, format,  locale, typeFormat);
    }


    public AvroHiveField  (String name, String format, Locale locale, String typeFormat, int scale) {
        super(name, format,  locale, typeFormat);

        // Zero means keep the default: new AvroHiveField(n, f, l, t, 0) has scale 10, while
        // passing 4 gives 4. setScale does not apply this rule and stores 0 as given.
        if( scale != 0 ) {
            this.scale = scale;
        }
    }

    public int getScale() {
        return scale;
    }
    public void setScale(int scale) {
        this.scale = scale;
    }
}
