/*
 * Stand-in for what the platform's Hive file format (ORC, RC, Avro, Parquet) reader plug-ins share: reads back what
 * HiveFileWriterPlugin stored, row by row, the values in the order of the configuration's fields (all when it has none);
 * the metadata are the file's column names and types.
 */
package com.pb.spectrum.hadoop.hive;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class HiveFileReaderPlugin {
    private ObjectInputStream in;
    private Map<String, String> columns;
    private List<Integer> positions;

    @SuppressWarnings("unchecked")
    public void init(URI uri, String proxyUser, Map<String, String> properties,
            DataSourceReaderConfiguration configuration) throws IOException, ClassNotFoundException {
        in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(new File(uri))));
        columns = (Map<String, String>) in.readObject();
        List<String> names = new ArrayList<>(columns.keySet());
        positions = new ArrayList<>();
        for (Field field : configuration.getFields()) {
            positions.add(names.indexOf(field.getName()));
        }
        if (positions.isEmpty()) {
            for (int i = 0; i < names.size(); i++) {
                positions.add(i);
            }
        }
    }

    /** @return the next row, or null after the last */
    public List<Serializable> next() throws IOException, ClassNotFoundException {
        List<?> row;
        try {
            row = (List<?>) in.readObject();
        } catch (EOFException e) {
            return null;
        }
        List<Serializable> values = new ArrayList<>();
        for (int position : positions) {
            values.add(position < 0 ? null : (Serializable) row.get(position));
        }
        return values;
    }

    public Map<String, String> getMetadata() {
        return columns;
    }

    public void close() throws IOException {
        in.close();
    }
}
