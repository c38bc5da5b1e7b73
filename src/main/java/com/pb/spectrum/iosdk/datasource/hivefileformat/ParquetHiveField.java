/*
 * Stream field used in Parquet writer configurations that adds a nullable flag, which JAXB reads
 * and writes as a bean property.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.stream.StreamField;

import java.util.Locale;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class ParquetHiveField for fields used in writing parquet format data
 */
@XmlRootElement
@XmlType(name = "parquetHiveField")
public class ParquetHiveField extends StreamField {

    private boolean nullable;
    
    public ParquetHiveField() {
        super();
    }

    public ParquetHiveField  (String name, String format, Locale locale, String typeFormat) {
        super(name, format,  locale, typeFormat);
        // The four-argument form defaults to nullable, but the no-argument constructor, which JAXB
        // uses, leaves it false until setNullable is called or unmarshalled data sets it.
        nullable = true;
    }   

    public ParquetHiveField  (String name, String format, Locale locale, String typeFormat, boolean nullable) {
        super(name, format,  locale, typeFormat);
        this.nullable = nullable;
    }

    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }
}
