/*
 * Stream field extended with a stage field name, an integer position and an include flag. All
 * three are plain bean properties, so JAXB can marshal and unmarshal them.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.stream.StreamField;

import java.util.Locale;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class HiveField for Hive fields, with the stage field name, field position and inclusion flag
 */
@XmlRootElement
@XmlType(name = "hiveField")
public class HiveField extends StreamField {

    private String stageFieldName;
    private int fieldPosition;
    private boolean include;

    public HiveField() {
        super();
    }

    public HiveField(String name, String format, Locale locale, String typeFormat) {
        super(name, format, locale, typeFormat);
        // The four-argument form sets the stage name to the field name, the position to 0 and
        // include to true. The no-argument constructor leaves them null, 0 and false instead.
        this.stageFieldName = name;
        this.fieldPosition = 0;
        this.include = true;
    }

    /**
     * Stores all three values as given, with no check on the position's range or on a null stage
     * name.
     */
    public HiveField(String name, String format, Locale locale, String typeFormat, String stageFieldName,
            int fieldPosition, boolean include) {
        super(name, format, locale, typeFormat);
        this.stageFieldName = stageFieldName;
        this.fieldPosition = fieldPosition;
        this.include = include;
    }

    public String getStageFieldName() {
        return stageFieldName;
    }

    public void setStageFieldName(String stageFieldName) {
        this.stageFieldName = stageFieldName;
    }

    public int getFieldPosition() {
        return fieldPosition;
    }

    public void setFieldPosition(int fieldPosition) {
        this.fieldPosition = fieldPosition;
    }

    public boolean isInclude() {
        return include;
    }

    public void setInclude(boolean include) {
        this.include = include;
    }

}
