/*
 * Contract for readers backed by a class from an external jar. init receives the HDFS URI, proxy
 * user, properties and reader configuration, next returns one row as a list of Serializable
 * values, getMetadata returns string pairs, and close ends the read.
 */
package com.pb.spectrum.iosdk.datasource.hivefileformat;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;

import java.io.Serializable;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * A generic interface to support reading through classes packaged in external jar.
 */
public interface HiveFileFormatReader {
    void init(URI inputHdfsPath, String proxyUser,
            Map<String, String> properties, DataSourceReaderConfiguration dataSourceReadConfig)
                    throws Exception;

    List<Serializable> next() throws Exception;

    void close() throws Exception;

    Map<String, String> getMetadata() throws Exception;

}
