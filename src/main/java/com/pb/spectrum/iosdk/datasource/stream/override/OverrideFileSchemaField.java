/*
 * JAXB binding, through its getters, for one field entry of an override schema. It maps to the
 * elements Name, Type, Pattern, StartPosition and Length, which are written in that order, and its
 * empty type name makes it an anonymous schema type.
 */
package com.pb.spectrum.iosdk.datasource.stream.override;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The object model for a Field of a FileSchema used for schema overrides.
 */
@XmlType(name = "", propOrder = { "name", "type", "pattern", "startPosition", "length" })
public class OverrideFileSchemaField {

	private String name;

	private String type;

	private String pattern;

	// An absent StartPosition or Length element leaves the value at 0.
	private int startPosition;

	private int length;

	@XmlElement(name = "Name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@XmlElement(name = "Type")
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@XmlElement(name = "Pattern")
	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	@XmlElement(name = "StartPosition")
	public int getStartPosition() {
		return startPosition;
	}

	public void setStartPosition(int startPosition) {
		this.startPosition = startPosition;
	}

	@XmlElement(name = "Length")
	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
