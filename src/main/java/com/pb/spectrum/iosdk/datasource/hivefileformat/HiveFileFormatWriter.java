package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;

import java.net.URI;
import java.util.Map;

/**
 * A generic interface to support writing through classes packaged in external jar.
 */
public interface HiveFileFormatWriter {
    void init(URI inputHdfsPath, Map<String, String> properties, String proxyUser,
              DataSourceWriterConfiguration dataSourceWriterConfig)
                      throws Exception;

    /**
     * Takes one record as a map. The writers shown pass it unchanged to the loaded plugin's add.
     */
    void add(Map<Object, Object> record) throws Exception;

    void close() throws Exception;

}
