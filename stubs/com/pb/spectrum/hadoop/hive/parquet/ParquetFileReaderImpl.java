/* Stand-in for the platform's Parquet reader plug-in; declares the methods that the project looks up by name. */
package com.pb.spectrum.hadoop.hive.parquet;

import com.pb.spectrum.hadoop.hive.HiveFileReaderPlugin;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;

import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Every method defers to HiveFileReaderPlugin, so rows come from Java serialization, not
 * Parquet-encoded data.
 */
public class ParquetFileReaderImpl extends HiveFileReaderPlugin {

    @Override
    public void init(URI uri, String proxyUser, Map<String, String> properties,
            DataSourceReaderConfiguration configuration) throws IOException, ClassNotFoundException {
        super.init(uri, proxyUser, properties, configuration);
    }

    @Override
    public List<Serializable> next() throws IOException, ClassNotFoundException {
        return super.next();
    }

    @Override
    public Map<String, String> getMetadata() {
        return super.getMetadata();
    }

    @Override
    public void close() throws IOException {
        super.close();
    }
}
