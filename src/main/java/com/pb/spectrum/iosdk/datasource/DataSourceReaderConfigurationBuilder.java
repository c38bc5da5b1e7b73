package com.pb.spectrum.iosdk.datasource;

import com.g1.cdq.util.xml.MarshallerException;

/**
 * Used to build a datasource reader configuration from its XML representation.
 */
public interface DataSourceReaderConfigurationBuilder {

   /**
    * Builds the configuration from its XML representation.
    *
    * @return A populated DataSourceReaderConfiguration derived from the XML.
    * @throws MarshallerException An error occurred retrieving the settings from the XML.
    */
   DataSourceReaderConfiguration build() throws MarshallerException;

}
