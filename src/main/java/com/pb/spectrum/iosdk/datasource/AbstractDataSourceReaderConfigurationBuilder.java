package com.pb.spectrum.iosdk.datasource;

import com.g1.cdq.util.xml.AbstractMarshaller;

import org.w3c.dom.Element;

/**
 * Abstract class to create {@link DataSourceReaderConfiguration}
 */
public abstract class AbstractDataSourceReaderConfigurationBuilder extends AbstractMarshaller implements DataSourceReaderConfigurationBuilder {

   private static final String FIRST_RECORD_NUMBER = "firstRecordNumber";
   private static final String MAX_ROWS = "maxRows";
   private static final String ROW_FETCH_SIZE = "rowFetchSize";
   private static final int DEFAULT_FETCH_SIZE = -1;
   
   /** XML Document used to populate the configuration */
   protected Element element;
 
   /**
    * Constrcutor to {@link AbstractDataSourceReaderConfigurationBuilder}
    */
   public AbstractDataSourceReaderConfigurationBuilder(Element element) throws Exception {
      this.element = element;
   }
   
   /**
    * Utilty method to populate the base class values of {@link DataSourceReaderConfiguration}
    * from the XML settings
    */
   protected void populate(DataSourceReaderConfiguration configuration){
      // A missing firstRecordNumber element defaults to 1, so the first record number is 1-based.
      int firstRecordNumber = getIntValue(element, FIRST_RECORD_NUMBER, 1);
      // Example: 0 or -5 becomes 1, while 3 stays 3.
      firstRecordNumber = firstRecordNumber <= 0 ? 1 : firstRecordNumber;  // Remove invalid first-record/row-offset values
      configuration.setFirstRecord(firstRecordNumber);
      
      configuration.setMaxRows(getIntValue(element, MAX_ROWS));
//      Unmarshal Sort Columns
      SortColumnUnmarshaller sortColumnUnmarshaller = new SortColumnUnmarshaller(element);
      configuration.setSortColumns(sortColumnUnmarshaller.getSortColumns());
      // When the setting is absent, -1 is passed through as is, with no range check like the one
      // applied to firstRecordNumber.
      configuration.setRowFetchSize(getIntValue(element, ROW_FETCH_SIZE, DEFAULT_FETCH_SIZE));
   }

}
