package com.pb.spectrum.iosdk.datasource;

import com.g1.cdq.util.xml.AbstractMarshaller;

import org.w3c.dom.Element;

/**
 * Abstract class to create {@link DataSourceWriterConfiguration}
 */
public abstract class AbstractDataSourceWriterConfigurationBuilder extends AbstractMarshaller implements DataSourceWriterConfigurationBuilder {

   /** XML Document used to populate the configuration */
   protected Element element;
 
   /**
    * Constrcutor to {@link AbstractDataSourceWriterConfigurationBuilder}
    */
   public AbstractDataSourceWriterConfigurationBuilder(Element element) {
      // Stored as given. This base class reads nothing from it, because populate here sets no
      // values.
      this.element = element;
   }
   
   /**
    * Utilty method to populate the base class values of {@link DataSourceWriterConfiguration}
    * to the XML element.
    */
   protected void populate(DataSourceWriterConfiguration configuration){
   }
   
}
