package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DataMapFactory;
import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.type.TypeConverterFactoryImpl;
import com.g1.dcg.stage.type.TypeManager;
import com.pb.spectrum.iosdk.datasource.DataSourceReader;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderFactoryImpl;
import com.pb.spectrum.iosdk.datasource.DataSourceWriter;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterFactoryImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stream reader and writer factories, joined as the platform joins them (as in {@link StreamReadWriteTest}).
 */
public class StreamFactories {

    /**
     * Public so stage tests can hand them to Source and Sink.
     */
    public final DataSourceReaderFactoryImpl readers = new DataSourceReaderFactoryImpl();
    public final DataSourceWriterFactoryImpl writers = new DataSourceWriterFactoryImpl();

    public StreamFactories() {
        TypeManager typeManager = new TypeManager();
        FileIOTypeConverterFactory converters = new FileIOTypeConverterFactory();
        converters.setTypeConverterFactory(new TypeConverterFactoryImpl());
        Map<String, ParserFormatterScannerFactory> factories = new HashMap<>();
        // Keyed by each schema's SCHEMA_TYPE, so the multi factory can serve all three line-based
        // formats.
        factories.put(CSVSchema.SCHEMA_TYPE, new CSVParserFormatterScannerFactory());
        factories.put(FWSchema.SCHEMA_TYPE, new FWParserFormatterScannerFactory());
        factories.put(LSSchema.SCHEMA_TYPE, new LSParserFormatterScannerFactory());
        for (ParserFormatterScannerFactory factory : factories.values()) {
            // All three must extend the abstract factory, or this cast fails. They share one type
            // manager and one converter factory, but each gets its own
            // ReadFileConfigurationManager.
            AbstractParserFormatterScannerFactory f = (AbstractParserFormatterScannerFactory) factory;
            f.setTypeManager(typeManager);
            f.setTypeConverterFactory(converters);
            f.setReadFileConfigurationManager(new ReadFileConfigurationManager());
        }
        MultiParserFormatterScannerFactory multi = new MultiParserFormatterScannerFactory();
        multi.setParserFormatterScannerFactories(factories);

        StreamDataSourceReaderFactory readerFactory = new StreamDataSourceReaderFactory();
        readerFactory.setParserScannerFactory(multi);
        readerFactory.setDataMapFactory(new DataMapFactory());
        readers.setFactories(Arrays.asList(readerFactory));

        StreamDataSourceWriterFactory writerFactory = new StreamDataSourceWriterFactory();
        writerFactory.setParserScannerFactory(multi);
        // Reader and writer share the same multi factory, so a format's parsing and formatting
        // come from one set of factories.
        writers.setFactories(Arrays.asList(writerFactory));
    }

    /**
     * Reads until the reader gives null, then closes it. The tests here pass null for the context.
     */
    public List<DataMap> readAll(DataSourceReaderConfiguration configuration, StageContext context) throws Exception {
        DataSourceReader reader = readers.create(configuration, context);
        reader.init();
        List<DataMap> records = new ArrayList<>();
        for (DataMap record; (record = reader.read()) != null; ) {
            records.add(record);
        }
        reader.close();
        return records;
    }

    public void writeAll(DataSourceWriterConfiguration configuration, StageContext context, DataMap... records)
            throws Exception {
        DataSourceWriter writer = writers.create(configuration, context);
        writer.init();
        for (DataMap record : records) {
            writer.write(record);
        }
        writer.close();
    }

    /**
     * Names go at even indexes and values at odd ones: record("Name", "Ann", "Qty", 7L) gives two
     * entries. An odd count throws ArrayIndexOutOfBoundsException, and a non-String name throws
     * ClassCastException.
     */
    public static DataMap record(Object... namesAndValues) {
        DataMap record = new DataMap();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            record.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return record;
    }
}
