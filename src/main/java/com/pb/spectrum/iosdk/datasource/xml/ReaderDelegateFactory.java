/*
 * Builds the reader delegate for an XML source. Each call returns a new XMLReaderDelegate built
 * from the given reader configuration, system options, type manager and type converter factory,
 * passed on unchanged.
 */
package com.pb.spectrum.iosdk.datasource.xml;

import com.g1.dcg.stage.type.TypeConverterFactory;
import com.g1.dcg.stage.type.TypeManager;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceReaderConfiguration;

import java.io.Serializable;
import java.util.Map;

public class ReaderDelegateFactory {
	public static ReaderDelegate createReaderDelegate(XMLDataSourceReaderConfiguration xmlConfiguration,
			Map<String, Serializable> systemOptions, TypeManager typeManager,
			TypeConverterFactory typeConverterFactory) {
		return new XMLReaderDelegate(xmlConfiguration, systemOptions, typeManager, typeConverterFactory);
	}
}
