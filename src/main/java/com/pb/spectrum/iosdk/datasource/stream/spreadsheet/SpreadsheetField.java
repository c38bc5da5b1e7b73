/*
 * Bean for one spreadsheet column, mapped by JAXB through its getters and setters. It adds a
 * column name, an index and two flags to StreamField's type, locale and pattern.
 */
package com.pb.spectrum.iosdk.datasource.stream.spreadsheet;

import com.pb.spectrum.iosdk.datasource.stream.StreamField;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A field of a spreadsheet: the column it is read from, its index and whether it is selected and nullable.
 */
@XmlRootElement
@XmlType(name = "SpreadsheetField")
public class SpreadsheetField extends StreamField
{
    private String columnName;
    /**
     * Defaults to 0, and selected defaults to false, until set; the class checks no range.
     */
    private int fieldIndex;
    private boolean selected;
    /**
     * Read and written as the bean property nullable, through isNullable and setNullable.
     */
    private boolean isNullable;

    public SpreadsheetField()
    {
    }

    public String getColumnName()
    {
        return columnName;
    }

    public void setColumnName(String columnName)
    {
        this.columnName = columnName;
    }

    public int getFieldIndex()
    {
        return fieldIndex;
    }

    public void setFieldIndex(int fieldIndex)
    {
        this.fieldIndex = fieldIndex;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public boolean isNullable()
    {
        return isNullable;
    }

    public void setNullable(boolean isNullable)
    {
        this.isNullable = isNullable;
    }
}
