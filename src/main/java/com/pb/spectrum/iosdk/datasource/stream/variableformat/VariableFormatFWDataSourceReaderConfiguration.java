/*
 * Supplies the fixed-width layout for a tag-delimited variable-format stream: it stores a record
 * length next to the settings inherited from its parent, and it flattens the configured fields
 * into the parallel length and start-position lists that FWSchema asks for. Both list methods walk
 * the fields in the same order with the same branching, so entry i of getLengths and entry i of
 * getStartPositions describe the same column. A schema field, or a list of schema elements, is
 * expanded into its nested fields. A simple field, or a list of simple values, adds one entry for
 * itself.
 */
package com.pb.spectrum.iosdk.datasource.stream.variableformat;

import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalField;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType;
import com.pb.spectrum.iosdk.datasource.stream.FWSchema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "VariableFormatFWDataSourceReaderConfiguration")
public class VariableFormatFWDataSourceReaderConfiguration extends VariableFormatDataSourceReaderConfiguration implements FWSchema {
    /**
     * Length of one record; it stays 0 unless the setter or the metadata constructor assigns it.
     */
    private int recordLength;

    public VariableFormatFWDataSourceReaderConfiguration() {
    }

    /**
     * Copies the encoding, URL, root tag, tag width, start position and record length from the
     * metadata; the field list is not set here.
     */
    public VariableFormatFWDataSourceReaderConfiguration(VariableFormatFWConfigurationMetadata configurationMetadata) {
        setEncoding(configurationMetadata.getEncoding());
        setUrl(configurationMetadata.getUrl());
        setRootTag(configurationMetadata.getRootTag());
        setTagWidth(configurationMetadata.getTagWidth());
        setStartPosition(configurationMetadata.getStartPosition());
        setRecordLength(configurationMetadata.getRecordLength());
    }

    @Override
    public String getSchemaType() {
        return "FWSchema";
    }

    @Override
    public int getRecordLength() {
        return recordLength;
    }

    @Override
    public void setRecordLength(int recordLength) {
        this.recordLength = recordLength;
    }

    /**
     * Every field, and every nested field it expands to, must be a TagFWField, or the cast throws
     * ClassCastException. Only one level is expanded: a nested field's own type is never
     * inspected, so it always contributes its own length. A field whose type is none of the three
     * handled kinds adds nothing, and an empty field list gives an empty result.
     */
    @Override
    public List<Integer> getLengths() {
        List<Integer> lengths = new ArrayList<>();
        List<Field> fields = this.getFields();
        for (Field field : fields) {
            FieldType fieldType = ((TagFWField) field).getFieldType();
            if (fieldType instanceof SchemaFieldType) {
                final List<HierarchicalField> hierarchicalFields = ((SchemaFieldType) fieldType).getHierarchicalFields();
                for (HierarchicalField hierarchicalField : hierarchicalFields) {
                    TagFWField tagSchemaField = (TagFWField) hierarchicalField;
                    lengths.add(tagSchemaField.getLength());
                }
            } else if (fieldType instanceof SimpleFieldType) {
                lengths.add(((TagFWField) field).getLength());
            } else if (fieldType instanceof ListFieldType) {
                FieldType tempFieldType = ((ListFieldType) fieldType).getFieldType();
                if (tempFieldType instanceof SimpleFieldType) {
                    lengths.add(((TagFWField) field).getLength());
                } else {
                    // Any element type other than simple is treated as a schema here, so an
                    // element type of another kind fails the cast below.
                    FieldType schemaFieldType = ((ListFieldType) fieldType).getFieldType();
                    final List<HierarchicalField> hierarchicalFields = ((SchemaFieldType) schemaFieldType).getHierarchicalFields();
                    for (HierarchicalField hierarchicalField : hierarchicalFields) {
                        TagFWField tagSchemaField = (TagFWField) hierarchicalField;
                        lengths.add(tagSchemaField.getLength());
                    }
                }
            }
        }
        return lengths;
    }

    @Override
    public List<Integer> getStartPositions() {
        // Mirrors getLengths branch for branch, so the two lists stay index-aligned; a change to
        // one traversal must be made to the other as well.
        List<Integer> pos = new ArrayList<>();
        List<Field> fields = this.getFields();
        for (Field field : fields) {
            FieldType fieldType = ((TagFWField) field).getFieldType();
            if (fieldType instanceof SchemaFieldType) {
                final List<HierarchicalField> hierarchicalFields = ((SchemaFieldType) fieldType).getHierarchicalFields();
                for (HierarchicalField hierarchicalField : hierarchicalFields) {
                    TagFWField tagSchemaField = (TagFWField) hierarchicalField;
                    // Subtracting 1 turns the stored position into a 0-based offset: a stored 1
                    // becomes 0, and a stored 11 becomes 10.
                    pos.add(tagSchemaField.getStartPosition()-1);
                }
            } else if (fieldType instanceof SimpleFieldType) {
                pos.add(((TagFWField) field).getStartPosition()-1);
            } else if (fieldType instanceof ListFieldType) {
                FieldType tempFieldType = ((ListFieldType) fieldType).getFieldType();
                if (tempFieldType instanceof SimpleFieldType) {
                    pos.add(((TagFWField) field).getStartPosition()-1);
                } else {
                    FieldType schemaFieldType = ((ListFieldType) fieldType).getFieldType();
                    final List<HierarchicalField> hierarchicalFields = ((SchemaFieldType) schemaFieldType).getHierarchicalFields();
                    for (HierarchicalField hierarchicalField : hierarchicalFields) {
                        TagFWField tagSchemaField = (TagFWField) hierarchicalField;
                        pos.add(tagSchemaField.getStartPosition()-1);
                    }
                }
            }
        }
        return pos;
    }
}
