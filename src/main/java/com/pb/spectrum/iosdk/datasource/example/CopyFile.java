/*
 * Builds the chain of factories the stages need, then runs a Source stage that reads a
 * comma-delimited file into one port connection. A Sink stage then reads that same connection and
 * writes the records pipe-delimited. Both settings classes build their configuration once, in the
 * constructor, and hand back that object, each with its own copy of the two-field list. The source
 * runs to completion before the sink is started, so the connection between them holds the records
 * in the meantime. The error connections are printed only after both stages finish.
 */
package com.pb.spectrum.iosdk.datasource.example;

import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DataMapFactory;
import com.g1.dcg.stage.License;
import com.g1.dcg.stage.PortConnection;
import com.g1.dcg.stage.Settings;
import com.g1.dcg.stage.StageContextImpl;
import com.g1.dcg.stage.type.TypeConverterFactoryImpl;
import com.g1.dcg.stage.type.TypeManager;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderFactoryImpl;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterFactoryImpl;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.stage.Sink;
import com.pb.spectrum.iosdk.datasource.stage.SinkSettings;
import com.pb.spectrum.iosdk.datasource.stage.Source;
import com.pb.spectrum.iosdk.datasource.stage.SourceSettings;
import com.pb.spectrum.iosdk.datasource.stream.AbstractParserFormatterScannerFactory;
import com.pb.spectrum.iosdk.datasource.stream.CSVParserFormatterScannerFactory;
import com.pb.spectrum.iosdk.datasource.stream.CSVSchema;
import com.pb.spectrum.iosdk.datasource.stream.CSVStreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.CSVStreamDataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.FWParserFormatterScannerFactory;
import com.pb.spectrum.iosdk.datasource.stream.FWSchema;
import com.pb.spectrum.iosdk.datasource.stream.FileIOTypeConverterFactory;
import com.pb.spectrum.iosdk.datasource.stream.LSParserFormatterScannerFactory;
import com.pb.spectrum.iosdk.datasource.stream.LSSchema;
import com.pb.spectrum.iosdk.datasource.stream.MultiParserFormatterScannerFactory;
import com.pb.spectrum.iosdk.datasource.stream.ParserFormatterScannerFactory;
import com.pb.spectrum.iosdk.datasource.stream.ReadFileConfigurationManager;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReaderFactory;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceWriterFactory;
import com.pb.spectrum.iosdk.datasource.stream.StreamField;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Does the platform's part and no more. It joins the library's factories as the platform does, runs a
 * {@link Source} stage on a comma-delimited input file and then a {@link Sink} stage that writes its records
 * pipe-delimited, and prints what it did and what reached the error ports.
 * <p>
 * Usage: {@code CopyFile input output}; the input has a header row and the fields Name (string) and Qty (integer).
 */
public class CopyFile {

    /** The settings of the source stage: the input file, comma-delimited with a header row. */
    static class CopySourceSettings implements SourceSettings {
        /**
         * Created once with the settings, so every call to getReaderConfiguration returns the same
         * object the constructor filled in.
         */
        private final CSVStreamDataSourceReaderConfiguration configuration = new CSVStreamDataSourceReaderConfiguration();

        CopySourceSettings(File input) throws MalformedURLException {
            configuration.setUrl(input.toURI().toURL());
            configuration.setEncoding("UTF-8");
            configuration.setDelimiter(',');
            configuration.setTextQualifier('"');
            configuration.setLineSeparator("\n");
            // Skips the header row of the input, so its first line is not read as a record of Name
            // and Qty.
            configuration.setSkipFirstRow(true);
            configuration.setFields(fields());
        }

        @Override
        public DataSourceReaderConfiguration getReaderConfiguration() {
            return configuration;
        }
    }

    /** The settings of the sink stage: the output file, pipe-delimited with a header row. */
    static class CopySinkSettings implements SinkSettings {
        private final CSVStreamDataSourceWriterConfiguration configuration = new CSVStreamDataSourceWriterConfiguration();

        CopySinkSettings(File output) throws MalformedURLException {
            configuration.setUrl(output.toURI().toURL());
            configuration.setEncoding("UTF-8");
            // Only the delimiter differs from the source settings, and no text qualifier is set
            // for the output.
            configuration.setDelimiter('|');
            configuration.setLineSeparator("\n");
            configuration.setSkipFirstRow(true);
            // Gets its own list from fields(), so changing the sink's fields cannot touch the
            // source's.
            configuration.setFields(fields());
        }

        @Override
        public DataSourceWriterConfiguration getWriterConfiguration() {
            return configuration;
        }
    }

    /** Stands for the platform's concrete source stage. */
    static class CopySource extends Source {
    }

    /** Stands for the platform's concrete sink stage. */
    static class CopySink extends Sink {
    }

    /**
     * Returns a new resizable list on every call. setFields stores the given list itself, so
     * sharing one list would let one configuration's changes show in the other, and Arrays.asList
     * alone could not grow.
     */
    private static List<Field> fields() {
        return new ArrayList<>(Arrays.asList(new StreamField("Name", "string"), new StreamField("Qty", "integer")));
    }

    public static void main(String[] args) throws Exception {
        // Anything other than exactly two arguments prints the usage and exits with status 2
        // before any file is touched.
        if (args.length != 2) {
            System.err.println("usage: CopyFile <input: comma-delimited, header row, fields Name,Qty> <output>");
            System.exit(2);
        }
        File input = new File(args[0]);
        File output = new File(args[1]);

        // the factories, joined as the platform joins them
        TypeManager typeManager = new TypeManager();
        // The converter factory wraps the platform's TypeConverterFactoryImpl and is shared by all
        // three parser factories below.
        FileIOTypeConverterFactory converters = new FileIOTypeConverterFactory();
        converters.setTypeConverterFactory(new TypeConverterFactoryImpl());
        // Keys each parser factory by its schema type constant; this map is how
        // MultiParserFormatterScannerFactory is given them.
        Map<String, ParserFormatterScannerFactory> factories = new HashMap<>();
        factories.put(CSVSchema.SCHEMA_TYPE, new CSVParserFormatterScannerFactory());
        factories.put(FWSchema.SCHEMA_TYPE, new FWParserFormatterScannerFactory());
        factories.put(LSSchema.SCHEMA_TYPE, new LSParserFormatterScannerFactory());
        // The cast assumes every factory in the map extends AbstractParserFormatterScannerFactory,
        // or it throws ClassCastException. Each factory gets the same type manager and converters
        // but its own ReadFileConfigurationManager, whose bufferSize stays 0.
        for (ParserFormatterScannerFactory factory : factories.values()) {
            ((AbstractParserFormatterScannerFactory) factory).setTypeManager(typeManager);
            ((AbstractParserFormatterScannerFactory) factory).setTypeConverterFactory(converters);
            ((AbstractParserFormatterScannerFactory) factory).setReadFileConfigurationManager(new ReadFileConfigurationManager());
        }
        MultiParserFormatterScannerFactory multi = new MultiParserFormatterScannerFactory();
        multi.setParserFormatterScannerFactories(factories);
        // One DataMapFactory is shared by the reader factory and by both stage contexts.
        DataMapFactory dataMapFactory = new DataMapFactory();
        StreamDataSourceReaderFactory readerFactory = new StreamDataSourceReaderFactory();
        readerFactory.setParserScannerFactory(multi);
        readerFactory.setDataMapFactory(dataMapFactory);
        DataSourceReaderFactoryImpl readers = new DataSourceReaderFactoryImpl();
        readers.setFactories(Arrays.asList(readerFactory));
        StreamDataSourceWriterFactory writerFactory = new StreamDataSourceWriterFactory();
        // The reader and writer factories share the one multi factory, so both stages parse and
        // format with the same three schema types.
        writerFactory.setParserScannerFactory(multi);
        DataSourceWriterFactoryImpl writers = new DataSourceWriterFactoryImpl();
        writers.setFactories(Arrays.asList(writerFactory));

        // the source's output_port is joined to the sink's input port
        PortConnection records = new PortConnection();
        PortConnection errors = new PortConnection();
        PortConnection rejected = new PortConnection();

        // The source runs fully here, sending its records to output_port and anything it routes to
        // error_port.
        StageContextImpl sourceContext = context(new CopySourceSettings(input), dataMapFactory);
        sourceContext.addOutputPort("output_port", records);
        sourceContext.addOutputPort("error_port", errors);
        CopySource source = new CopySource();
        source.setDataSourceReaderFactory(readers);
        source.execute(sourceContext);
        // Counted before the sink is handed the same connection as its input, since the sink reads
        // its records from it.
        int count = records.size();

        StageContextImpl sinkContext = context(new CopySinkSettings(output), dataMapFactory);
        sinkContext.addInputPort(records);
        // Records the sink cannot write go to the rejected connection through sink_error_port.
        sinkContext.addOutputPort("sink_error_port", rejected);
        CopySink sink = new CopySink();
        sink.setDataSourceWriterFactory(writers);
        sink.execute(sinkContext);

        System.out.println("Source read " + input + ": " + count + " records to output_port, " + errors.size() + " to error_port");
        print("error_port", errors);
        // The written figure is derived, not counted: with 10 records read and 2 on
        // sink_error_port it reports 8 written.
        System.out.println("Sink wrote " + (count - rejected.size()) + " records pipe-delimited to " + output + ", "
            + rejected.size() + " to sink_error_port");
        print("sink_error_port", rejected);
    }

    /**
     * Builds a context around the given settings with a fixed JobID of 1 and the current system
     * user name. It registers the shared DataMapFactory and a new License as interfaces.
     */
    private static StageContextImpl context(Settings settings, DataMapFactory dataMapFactory) {
        StageContextImpl context = new StageContextImpl(settings);
        context.set("JobID", "1");
        context.set("CurrentUser", System.getProperty("user.name"));
        context.addInterface(DataMapFactory.class, dataMapFactory);
        context.addInterface(License.class, new License());
        return context;
    }

    private static void print(String port, PortConnection connection) {
        // Prints each record read from the connection until read returns null.
        for (DataMap record; (record = connection.read()) != null; ) {
            System.out.println(port + ": " + record);
        }
    }
}
