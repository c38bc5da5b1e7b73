/*
 * Shared constants for the XML source and sink stage names and for the markers used in XPath-style
 * field names.
 */
package com.pb.spectrum.iosdk.datasource.xml;

public interface XMLDataSourceConstants {

	public static final String	XML_SOURCE_STAGE			= "xmlsource";
	public static final String	XML_SINK_STAGE				= "xmlsink";

	public static final String	ATTRIBUTE_MARKER			= "@";
	public static final String	XPATH_SEPARATOR				= "/";
	/**
	 * Both value suffix constants hold the same text.
	 */
	public static final String	VALUE_SUFFIX				= "_element_value";
	public static final String	VALUE_SUFFIX_FIELDNAME		= "_element_value";
}
