package com.pb.spectrum.iosdk.datasource;

import javax.xml.bind.annotation.XmlType;

/**
 * Base class for configurations of datasource writers.  
 * Extend this to provide the configuration for a particular datasource writer.
 */
@XmlType(
    name = "DataSourceWriterConfiguration",
    namespace = "http://datasource.common.server.platform.spectrum.pb.com/writer"
)
public class DataSourceWriterConfiguration extends DataSourceConfiguration {

}
