package com.pb.spectrum.iosdk.datasource.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

/**
 * PreviewRecord is a record in a PreviewResponse for a getPreview call to the XML source web service.
 * 
 * This represents the data from it as strings.
 */
@XmlType(name = "PreviewRecord")
public class PreviewRecord
{
	private List<String> values = new ArrayList<String>();
	
	public PreviewRecord()
	{
	}

	public PreviewRecord( List<Serializable> values )
	{
		setValues( values );
	}

	public void setValues( List<Serializable> values )
	{
		// A null list yields an empty record. Null elements stay null and are written as nil
		// values; the others are stored via toString().
		this.values = new ArrayList<String>();
		if( values != null )
			for( Object value : values )
				this.values.add( value == null ? null : value.toString() );
	}
	
	@XmlElementWrapper
	@XmlElement(name = "value", nillable = true)
	public List<String> getValues()
	{
		// Returns the live list, so callers can change the record's values.
		return this.values;
	}
}
