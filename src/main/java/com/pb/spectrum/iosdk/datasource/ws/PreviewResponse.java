package com.pb.spectrum.iosdk.datasource.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * PreviewResponse is a response for a getPreview call to the XML source web service.
 * 
 * It contains a list of preview records.
 */
@XmlRootElement
@XmlType(name = "PreviewResponse")
public class PreviewResponse
{
	private List<PreviewRecord> records;
	
	public PreviewResponse()
	{
		// Created here so addRecord never sees a null list.
		records = new ArrayList<PreviewRecord>();
	}

	public void addRecord( PreviewRecord record )
	{
		// Records keep the order they were added in; a null record is not rejected.
		records.add( record );
	}
	
	@XmlElementWrapper
	@XmlElement(name = "record")
	public List<PreviewRecord> getRecords()
	{
		return records;
	}	
}
