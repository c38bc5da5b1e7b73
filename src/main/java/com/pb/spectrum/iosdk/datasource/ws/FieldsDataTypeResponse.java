package com.pb.spectrum.iosdk.datasource.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FieldsDataTypeResponse is a response in the XML source web service.
 * 
 * It contains the data types of the fields as strings.
 */
@XmlRootElement
@XmlType(name = "FieldsDataTypeResponse")
public class FieldsDataTypeResponse
{
	private List<String> fieldsType = new ArrayList<String>();
	
	public FieldsDataTypeResponse()
	{
	}

	/**
	 * The list is stored as given, not copied, so later changes by the caller show in the
	 * response.
	 */
	public void setFieldsType( final List<String> fieldsType )
	{
		this.fieldsType = fieldsType;
	}
	
	/**
	 * All entries sit under one wrapper element, and a null entry is written as a nil fieldType
	 * element.
	 */
	@XmlElementWrapper
	@XmlElement(name = "fieldType", nillable = true)
	public List<String> getfieldsType()
	{
		return fieldsType;
	}	
}
