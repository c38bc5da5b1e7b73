/*
 * A prefix paired with its namespace text, both bound as XML elements.
 */
package com.pb.spectrum.iosdk.datasource.stream.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class XMLNamespaceDetails {
	
	@XmlElement
	public String prefix;
	
	@XmlElement
	public String namespaceInfo;
	
	/**
	 * Private no-argument constructor, left for JAXB to build instances before filling the fields.
	 */
	private XMLNamespaceDetails() {
		
	}
	
	public XMLNamespaceDetails(String prefix, String namespaceInfo) {
		this.prefix = prefix;
		this.namespaceInfo = namespaceInfo;
	}

}
