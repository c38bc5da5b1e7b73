/*
 * JAXB-bound hierarchical field that adds an output name and a path to the inherited name and
 * field type. copy builds a new TagField from the three string values. It then sets a field type
 * obtained by passing the original's type through FieldTypeFactory.copy.
 */
package com.pb.spectrum.iosdk.datasource.stream.variableformat;

import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldTypeFactory;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalField;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "tagField")
public class TagField extends HierarchicalField
{

    private String outputName;
    private String path;

    /**
     * No-argument constructor for JAXB binding; outputName and path stay null.
     */
    public TagField() {
    }

    /**
     * Argument order is name, outputName, path, and copy depends on that order.
     */
    public TagField(String name, String outputName, String path) {
        super(name);
        this.path = path;
        this.outputName = outputName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOutputName() {
        return outputName;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    @Override
    public TagField copy()
    {
        // The constructor takes no field type, so the type is set on the new instance afterwards.
        TagField tagField = new TagField(getName(), getOutputName(), getPath());
        tagField.setFieldType(FieldTypeFactory.copy(getFieldType()));
        return tagField;
    }
}
