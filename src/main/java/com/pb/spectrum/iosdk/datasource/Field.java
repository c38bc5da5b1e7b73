/*
 * Holds a field of a data source as two plain strings, a name and a type name, either of which may
 * be null; equality and the hash both use just these two strings, so equal fields hash alike.
 */
package com.pb.spectrum.iosdk.datasource;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A field of a data source: its name and the name of its data type.
 */
@XmlRootElement
@XmlType(name = "Field")
public class Field implements Serializable {

	public static final String TYPE_DATE = TypeConstant.DATE;
	public static final String TYPE_DATETIME = TypeConstant.DATETIME;

	private String name;
	private String type;

	public Field() {
	}

	public Field(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Matching exact classes means a subclass such as StreamField never equals a plain Field
		// with the same name and type.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Field that = (Field) o;
		return Objects.equals(name, that.name) && Objects.equals(type, that.type);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, type);
	}
}
