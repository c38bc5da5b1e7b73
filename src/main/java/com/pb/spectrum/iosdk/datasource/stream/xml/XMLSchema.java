package com.pb.spectrum.iosdk.datasource.stream.xml;

import com.pb.spectrum.iosdk.datasource.stream.StreamSchema;

/**
 * Stream schema of XML type.
 */
public interface XMLSchema extends StreamSchema {
	/**
	 * Value returned by getSchemaType for XML configurations. Changing it changes what every
	 * instance reports.
	 */
	public static final String SCHEMA_TYPE = "XMLSchema";
}
