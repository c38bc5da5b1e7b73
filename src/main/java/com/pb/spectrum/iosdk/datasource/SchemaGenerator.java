package com.pb.spectrum.iosdk.datasource;

import com.g1.dcg.stage.StageException;

/**
 * Used by dataflow stages that want to generate an output datasource schema from the 
 * fields within a datasource configuration.
 */
public interface SchemaGenerator {
   
   /**
    * Used to generate the file schema for an output datasource stage (
    * {@link com.pb.spectrum.service.dataflow.stage.datasource.ExternalDataSourceStageWriter}
    * or {@link com.pb.spectrum.service.dataflow.stage.report.ReportActivityStageWriter}. 
    * <p/>
    * Not all output datasource types support this function. e.g. Jdbc data-source
    * schemas are dictated by a pre-configured database source.
    * <p/>
    * E.g., if writing a fixedWidth File, then from the fields \ data-source configuration provided 
    * an external document listing the fields and their data-type \ width would be generated and 
    * saved to an application target directory location.  The output could then be used by an 
    * external application in consuming the data-source.
    *
    * @param datasourceWriterConfiguration
    * @throw StageException In the case of failure in generating the document
    */
   default void generateSchema(DataSourceWriterConfiguration datasourceWriterConfiguration) throws StageException {
	   //do nothing
   }

}
