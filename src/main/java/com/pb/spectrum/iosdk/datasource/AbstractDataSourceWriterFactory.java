/*
 * Builds one options map for writer factory subclasses from a stage context, copying the stage's
 * own options first and then the platform system options.
 */
package com.pb.spectrum.iosdk.datasource;

import com.g1.dcg.platform.SystemOptions;
import com.g1.dcg.stage.StageContext;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDataSourceWriterFactory implements DataSourceWriterFactory {

   /** 
    * Get Data Source Options from Stage's Context
    * @param context - Stage's {@link StageContext}
    * @return {@link Map}
    */
   protected Map<String, Serializable> getDataSourceOptions(StageContext context) {
      Map<String, Serializable> dataSourceOptions = new HashMap<String, Serializable>();
      // With a null context the returned map is empty but still modifiable.
      if(context != null) {
         dataSourceOptions.putAll(context.getOptions());
         SystemOptions systemOptions = context.getInterface(SystemOptions.class);
         if (systemOptions != null) {
            // Added last, system options replace any stage option with the same key.
            dataSourceOptions.putAll(systemOptions.getSystemOptions());
         }
      }
      return dataSourceOptions;
   }

}
