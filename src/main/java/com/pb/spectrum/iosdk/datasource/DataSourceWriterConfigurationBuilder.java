package com.pb.spectrum.iosdk.datasource;

import com.g1.cdq.util.xml.MarshallerException;

/**
 * Used to build a datasource writer configuration from its XML representation.
 */

public interface DataSourceWriterConfigurationBuilder {

	/**
	 * Builds the configuration from its XML representation.
	 *
	 * @return Populated DataSourceWriterConfiguration derived from the XML.
	 * @throws MarshallerException An error occurred retrieving the settings from the XML.
	 */
	DataSourceWriterConfiguration build() throws MarshallerException;
	
}
