/* Stand-in for the platform's Avro writer plug-in; declares the methods that the project looks up by name. */
package com.pb.spectrum.hadoop.hive.avro;

import com.pb.spectrum.hadoop.hive.HiveFileWriterPlugin;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

public class AvroFileWriterImplPlugin extends HiveFileWriterPlugin {

    @Override
    public void init(URI uri, Map<String, String> properties, String proxyUser,
            DataSourceWriterConfiguration configuration) throws IOException {
        super.init(uri, properties, proxyUser, configuration);
    }

    @Override
    public void add(Map<?, ?> record) throws IOException {
        super.add(record);
    }

    @Override
    public void close() throws IOException {
        super.close();
    }
}
