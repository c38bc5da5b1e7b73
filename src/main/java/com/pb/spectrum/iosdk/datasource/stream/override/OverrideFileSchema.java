/*
 * JAXB object model for a FileSchema XML document read during schema overrides. Each property is
 * bound through its annotated getter and paired setter. propOrder, not source order, fixes the
 * order of child elements when written. Separators and the text qualifier are plain strings, each
 * with a Custom companion, and field definitions nest as Field elements inside a Fields wrapper.
 */
package com.pb.spectrum.iosdk.datasource.stream.override;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The object model for a FileSchema used for schema overrides.
 */
@XmlRootElement(name = "FileSchema")
@XmlType(name = "", propOrder = { "type", "encoding", "lineSeparator", "customLineSeparator", "fieldSeparator",
		"customFieldSeparator", "textQualifier", "customTextQualifier", "hasHeader", "enforceColumnCount",
		"moreColumnsThanDefinedAsMalformed", "fields" })
public class OverrideFileSchema {

	// Bound to the Type element; the value is kept as free text and not checked here.
	private String type;

	private String encoding;

	// Held as a string rather than a char, so this model places no length limit on the separator
	// text.
	private String fieldSeparator;

	private String customFieldSeparator;

	private String lineSeparator;

	private String customLineSeparator;

	private String textQualifier;
	
	private String customTextQualifier;

	// Primitive booleans start as false, so an absent HasHeader, EnforceColumnCount or
	// MoreColumnsThanDefinedAsMalformed element reads as false after unmarshalling.
	private boolean hasHeader;

	private boolean enforceColumnCount;

	private boolean moreColumnsThanDefinedAsMalformed;

	// Starts as an empty list, so a freshly built object never returns null from getFields;
	// setFields can still replace it with null.
	private List<OverrideFileSchemaField> fields = new ArrayList<OverrideFileSchemaField>();

	@XmlElement(name = "Type")
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@XmlElement(name = "Encoding")
	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	@XmlElement(name = "FieldSeparator")
	public String getFieldSeparator() {
		return fieldSeparator;
	}

	public void setFieldSeparator(String fieldSeparator) {
		this.fieldSeparator = fieldSeparator;
	}

	@XmlElement(name = "CustomFieldSeparator")
	public String getCustomFieldSeparator() {
		return customFieldSeparator;
	}

	public void setCustomFieldSeparator(String customFieldSeparator) {
		this.customFieldSeparator = customFieldSeparator;
	}

	@XmlElement(name = "LineSeparator")
	public String getLineSeparator() {
		return lineSeparator;
	}

	public void setLineSeparator(String lineSeparator) {
		this.lineSeparator = lineSeparator;
	}

	@XmlElement(name = "CustomLineSeparator")
	public String getCustomLineSeparator() {
		return customLineSeparator;
	}

	public void setCustomLineSeparator(String customLineSeparator) {
		this.customLineSeparator = customLineSeparator;
	}

	@XmlElement(name = "TextQualifier")
	public String getTextQualifier() {
		return textQualifier;
	}

	
	@XmlElement(name = "CustomTextQualifier")
	public String getCustomTextQualifier() {
		return customTextQualifier;
	}

	public void setCustomTextQualifier(String customTextQualifier) {
		this.customTextQualifier = customTextQualifier;
	}

	// Sits apart from its getter, which does not matter: JAXB pairs getter and setter by property
	// name, and propOrder decides where TextQualifier appears in the XML.
	public void setTextQualifier(String textQualifier) {
		this.textQualifier = textQualifier;
	}

	@XmlElement(name = "HasHeader")
	public boolean isHasHeader() {
		return hasHeader;
	}

	public void setHasHeader(boolean hasHeader) {
		this.hasHeader = hasHeader;
	}

	// Named with get rather than is, yet JAXB still pairs it with setEnforceColumnCount; the
	// element name comes from the annotation.
	@XmlElement(name = "EnforceColumnCount")
	public boolean getEnforceColumnCount() {
		return enforceColumnCount;
	}

	public void setEnforceColumnCount(boolean enforceColumnCount) {
		this.enforceColumnCount = enforceColumnCount;
	}

	@XmlElement(name = "MoreColumnsThanDefinedAsMalformed")
	public boolean isMoreColumnsThanDefinedAsMalformed() {
		return moreColumnsThanDefinedAsMalformed;
	}

	public void setMoreColumnsThanDefinedAsMalformed(boolean moreColumnsThanDefinedAsMalformed) {
		this.moreColumnsThanDefinedAsMalformed = moreColumnsThanDefinedAsMalformed;
	}

	// The Fields element wraps one Field element per list entry, in list order.
	@XmlElementWrapper(name = "Fields")
	@XmlElement(name = "Field")
	public List<OverrideFileSchemaField> getFields() {
		return fields;
	}

	public void setFields(List<OverrideFileSchemaField> fields) {
		this.fields = fields;
	}
}
