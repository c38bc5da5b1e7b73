package com.pb.spectrum.iosdk.datasource.stream.hl7;

import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldTypeFactory;
import com.pb.spectrum.iosdk.datasource.stream.variableformat.TagField;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tag field describing an HL7 message, segment, field, component,
 * subcomponent or group.
 *
 */

@XmlRootElement
@XmlType(name = "hl7Field")
public class HL7Field extends TagField {

    /**
     * version, description and definitionType come from the constructor. The fields below it are
     * set only through setters.
     */
    private String version;
    private String description;
    private String definitionType;
    /**
     * Which HL7 element this field describes. It is set by the constructor and can be null after
     * the no-argument constructor.
     */
    private HL7FIELDTYPE hl7FieldType;

    /**
     * The lengths, optional and repetition are held as strings exactly as given, with no parsing
     * or range checks.
     */
    private String normativeLength;
    private String conformanceLength;
    private String optional;
    private String repetition;
    /**
     * Stays 0 until setPosition is called, because neither constructor sets it.
     */
    private int position;
    /**
     * A primitive, so it reads false until set. Unlike the Boolean in the JAXB field types, it
     * cannot tell "unset" apart from false.
     */
    private boolean required;


    /**
     * The six kinds of HL7 element a tag field can stand for.
     */
    public enum HL7FIELDTYPE {
        MESSAGE,
        FIELD,
        SEGMENT,
        COMPONENT,
        SUBCOMPONENT,
        GROUP
    }


    /**
     * non-argument constructor
     */
    public HL7Field() {
    }

    /**
     * constructor
     *
     * @param name           Name of the Field
     * @param version        Version of HL7 the Field belongs to
     * @param description    Description of Field
     * @param definitionType Definition type of the Field
     * @param outputName     Output name of the Field
     * @param path           Path of the Field
     * @param hl7FieldType   Kind of HL7 element the Field describes
     */
    public HL7Field(String name, String version, String description, String definitionType,
                    String outputName, String path, HL7FIELDTYPE hl7FieldType) {
        // Name, output name and path go to TagField. Position, required, lengths, optional and
        // repetition keep their defaults of 0, false and null.
        super(name, outputName, path);
        this.version = version;
        this.description = description;
        this.definitionType = definitionType;

        this.hl7FieldType = hl7FieldType;
    }

    /**
     * Gets position.
     *
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Sets position.
     *
     * @param position the position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Gets normative length.
     *
     * @return the normative length
     */
    public String getNormativeLength() {
        return normativeLength;
    }

    /**
     * Sets normative length.
     *
     * @param normativeLength the normative length
     */
    public void setNormativeLength(String normativeLength) {
        this.normativeLength = normativeLength;
    }

    /**
     * Gets conformance length.
     *
     * @return the conformance length
     */
    public String getConformanceLength() {
        return conformanceLength;
    }

    /**
     * Sets conformance length.
     *
     * @param conformanceLength the conformance length
     */
    public void setConformanceLength(String conformanceLength) {
        this.conformanceLength = conformanceLength;
    }

    /**
     * Gets optional.
     *
     * @return the optional
     */
    public String getOptional() {
        return optional;
    }

    /**
     * Sets optional.
     *
     * @param optional the optional
     */
    public void setOptional(String optional) {
        this.optional = optional;
    }

    /**
     * Gets repetition.
     *
     * @return the repetition
     */
    public String getRepetition() {
        return repetition;
    }

    /**
     * Sets repetition.
     *
     * @param repetition the repetition
     */
    public void setRepetition(String repetition) {
        this.repetition = repetition;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getDefinitionType() {
        return definitionType;
    }

    public void setDefinitionType(String definitionType) {
        this.definitionType = definitionType;
    }

    public HL7FIELDTYPE getHl7FieldType() {
        return hl7FieldType;
    }

    public void setHl7FieldType(HL7FIELDTYPE hl7FieldType) {
        this.hl7FieldType = hl7FieldType;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public HL7Field copy() {
        // The copy is built from the constructor arguments plus every setter below. A field added
        // to this class must be added here too, or copies lose it.
        HL7Field hl7Field = new HL7Field(getName(), getVersion(), getDescription(),
                getDefinitionType(), getOutputName(), getPath(), getHl7FieldType());
        // The field type goes through FieldTypeFactory.copy instead of being assigned directly.
        hl7Field.setFieldType(FieldTypeFactory.copy(getFieldType()));
        hl7Field.setPosition(getPosition());
        hl7Field.setRequired(isRequired());
        hl7Field.setOptional(getOptional());
        hl7Field.setRepetition(getRepetition());
        hl7Field.setNormativeLength(getNormativeLength());
        hl7Field.setConformanceLength(getConformanceLength());
        return hl7Field;
    }
}
