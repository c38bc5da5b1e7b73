/*
 * Stand-in for what the platform's Hive file format (ORC, RC, Avro, Parquet) writer plug-ins share: stores on the
 * local disk the configuration's fields and, for each record added, the values of those fields, in Java serialization.
 */
package com.pb.spectrum.hadoop.hive;

import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class HiveFileWriterPlugin {
    private List<Field> fields;
    private ObjectOutputStream out;

    public void init(URI uri, Map<String, String> properties, String proxyUser,
            DataSourceWriterConfiguration configuration) throws IOException {
        fields = configuration.getFields();
        out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(new File(uri))));
        LinkedHashMap<String, String> columns = new LinkedHashMap<>();
        for (Field field : fields) {
            columns.put(field.getName(), field.getType());
        }
        out.writeObject(columns);
    }

    public void add(Map<?, ?> record) throws IOException {
        ArrayList<Object> row = new ArrayList<>();
        for (Field field : fields) {
            row.add(record.get(field.getName()));
        }
        out.writeObject(row);
        out.reset();
    }

    public void close() throws IOException {
        out.close();
    }
}
