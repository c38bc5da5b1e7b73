/*
 * Holds CSV settings for reading a sequence file and binds to XML as its own root element and
 * type.
 */
package com.pb.spectrum.iosdk.datasource.sequence;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "SequenceFileReaderCSVConfiguration")
@XmlType(name = "SequenceFileReaderCSVConfiguration")
public final class SequenceFileReaderCSVConfiguration extends CSVSequenceDataSourceReaderConfiguration {

	private static final long serialVersionUID = 680936109332627139L;

	/**
	 * Copies the url, encoding and filter builder expression from another configuration; no other
	 * inherited setting is copied.
	 */
	public SequenceFileReaderCSVConfiguration(SequenceFileReaderCSVConfiguration sequenceFileReaderCSVGEF) {
		super();
		this.setUrl(sequenceFileReaderCSVGEF.getUrl());
		this.setEncoding(sequenceFileReaderCSVGEF.getEncoding());
		this.setFilterBuilderExpression(sequenceFileReaderCSVGEF.getFilterBuilderExpression());
	}

	/**
	 * Copies only the url and encoding from the metadata, so the filter builder expression stays
	 * unset.
	 */
	public SequenceFileReaderCSVConfiguration(SequenceVariableFormatConfigurationMetadata metadata) {
		super();
		this.setUrl(metadata.getUrl());
		this.setEncoding(metadata.getEncoding());
	}
	
	/**
	 * JAXB needs a no-argument constructor to unmarshal this class.
	 */
	public SequenceFileReaderCSVConfiguration(){
		
	}

	/**
	 * Returns the fixed schema type "CSVSchema" whatever the settings hold.
	 */
	@Override
	public String getSchemaType() {
		return "CSVSchema";
	}

}
