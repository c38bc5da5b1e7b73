/*
 * Builds one options map for reader factory subclasses from a stage context, merging the stage's
 * own options first and then the platform system options.
 */
package com.pb.spectrum.iosdk.datasource;

import com.g1.dcg.platform.SystemOptions;
import com.g1.dcg.stage.StageContext;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDataSourceReaderFactory implements DataSourceReaderFactory {

   /**
    * Get Data Source Options from Stage's Context
    * @param stageContext {@link StageContext}
    * @return {@link Map}
    */
   protected Map<String, Serializable> getDataSourceOptions(StageContext stageContext) {
      Map<String, Serializable> dataSourceOptions = new HashMap<String, Serializable>();
      // A null context yields an empty, modifiable map instead of an exception.
      if(stageContext != null) {
         dataSourceOptions.putAll(stageContext.getOptions());
         SystemOptions systemOptions = stageContext.getInterface(SystemOptions.class);
         if (systemOptions != null) {
            // System options are added after stage options, so a duplicate key takes the system
            // value.
            dataSourceOptions.putAll(systemOptions.getSystemOptions());
         }
      }
      return dataSourceOptions;
   }

}
