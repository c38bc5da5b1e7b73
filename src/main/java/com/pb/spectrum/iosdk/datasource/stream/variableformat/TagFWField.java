package com.pb.spectrum.iosdk.datasource.stream.variableformat;

import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldTypeFactory;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tag field of a fixed width variable-format file: a {@link TagField} with the start position and length of its
 * value in the record.
 */
@XmlRootElement
@XmlType(name = "tagFWField")
public class TagFWField extends TagField
{

    private int startPosition;
    private int length;

    /**
     * No-argument constructor for JAXB. Positions start at 0.
     */
    public TagFWField() {
    }

    public TagFWField(String name, String outputName, String path, int startPosition, int length) {
        super(name, outputName, path);
        this.startPosition = startPosition;
        this.length = length;
    }

    /**
     * @return the 1-based start position of the value
     */
    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Only what the constructor takes, plus the field type, is carried over. A new property must
     * be added here too, or copies lose it.
     */
    @Override
    public TagFWField copy()
    {
        TagFWField tagFWField = new TagFWField(getName(), getOutputName(), getPath(), getStartPosition(), getLength());
        tagFWField.setFieldType(FieldTypeFactory.copy(getFieldType()));
        return tagFWField;
    }
}
