/*
 * Wraps an XMLField and adds a level index that can be changed. Every accessor except the level
 * index pair reads straight through to the wrapped field on each call, so this object reflects
 * that field's current values instead of holding a copy of them.
 */
package com.pb.spectrum.iosdk.datasource.xml;

import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldType;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLField;

import java.util.Locale;

public class ExtendedXMLField {

	/**
	 * The level index is the only state kept here. It is zero when the one-argument constructor is
	 * used, and setLevelIndex can change it later.
	 */
	private int levelIndex;

	private XMLField xmlField;

	public ExtendedXMLField(XMLField xmlField) {
		this(xmlField, 0);
	}

	public ExtendedXMLField(XMLField xmlField, int levelIndex) {
		this.xmlField = xmlField;
		this.levelIndex = levelIndex;
	}

	public boolean isInclude() {
		return xmlField.isInclude();
	}

	public String getSourceName() {
		return xmlField.getSourceName();
	}

	public boolean isAttribute() {
		return xmlField.isAttribute();
	}

	public String getName() {
		return xmlField.getName();
	}

	public String getType() {
		return xmlField.getType();
	}

	public FieldType getInnerFieldType() {
		return xmlField.getInnerFieldType();
	}

	public FieldType getFieldType() {
		return xmlField.getFieldType();
	}

	public int getLevelIndex() {
		return levelIndex;
	}

	public void setLevelIndex(int levelIndex) {
		this.levelIndex = levelIndex;
	}

	public Locale getLocale() {
		return xmlField.getLocale();
	}

	public String getPattern() {
		return xmlField.getPattern();
	}

	@Override
	public String toString() {
		// Locale, pattern, inner field type and the list, complex and simple flags are not shown
		// in this text.
		return "ExtendedXMLField [isInclude()=" + isInclude() + ", getSourceName()=" + getSourceName()
				+ ", isAttribute()=" + isAttribute() + ", getName()=" + getName() + ", getType()=" + getType()
				+ ", getFieldType()=" + getFieldType() + ", getLevelIndex()=" + getLevelIndex() + "]";
	}

	public boolean isListField() {
		return xmlField.isListField();
	}

	public boolean isComplexField() {
		return xmlField.isComplexField();
	}

	public boolean isSimpleField() {
		return xmlField.isSimpleField();
	}

}
