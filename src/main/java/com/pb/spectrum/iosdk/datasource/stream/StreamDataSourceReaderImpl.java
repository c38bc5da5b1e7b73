/*
 * Base reader for line-oriented stream sources. init applies any schema override, opens the
 * configured URL, resolves the runtime row limits and encoding, and wraps the stream in a Reader.
 * Subclasses supply nextRow, which turns input into a list of column values. read and parse share
 * the same sequence of limit check, skip to the first record and count; read also maps the values
 * onto named fields and trims them. init must run before read or parse, and close releases both
 * the reader and the stream.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DataMapFactory;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.RecordParseException;
import com.pb.spectrum.iosdk.datasource.stream.marshal.FileSchemaReaderUnmarshaller;
import com.pb.spectrum.iosdk.datasource.stream.override.DataSourceReaderConfigurationOverrider;
import com.pb.spectrum.iosdk.datasource.stream.override.DataSourceSchemaOverrider;
import com.pb.spectrum.iosdk.datasource.util.UnicodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Stream configuration reader.  Output is either a list where each element is a column of data or a DataMap where each field is
 * accessed by name.
 */
public abstract class StreamDataSourceReaderImpl implements StreamDataSourceReader {

    protected StreamDataSourceReaderConfiguration configuration;
    private Map< String, Serializable > systemOptions;
    private DataMapFactory dataMapFactory;
    private URL schemaOverrideUrl;
    /**
     * Built once per instance. init asks it whether the configuration and override URL qualify
     * before replacing the configuration.
     */
    private DataSourceSchemaOverrider overrider = new DataSourceReaderConfigurationOverrider( new FileSchemaReaderUnmarshaller ());

    protected int firstRecord;
    protected int maxRows;

    private InputStream input;
    private Reader reader;
    private ColumnTrimmer trimmer;

    /**
     * rowsRead counts rows consumed for skipping and advances only through incrementRowsRead.
     * rowsWritten counts rows handed out by read or parse and drives the max-rows limit.
     */
    protected int rowsRead = 0;
    private int rowsWritten = 0;

    /**
     * This constructor leaves schemaOverrideUrl null; init still asks the overrider whether to
     * apply an override.
     */
    public StreamDataSourceReaderImpl( StreamDataSourceReaderConfiguration configuration, Map< String, Serializable > systemOptions, DataMapFactory dataMapFactory  ) {
        this.configuration = configuration;
        this.systemOptions = systemOptions;
        this.dataMapFactory = dataMapFactory;
    }

    public StreamDataSourceReaderImpl( StreamDataSourceReaderConfiguration configuration, Map< String, Serializable > systemOptions, DataMapFactory dataMapFactory, URL schemaOverrideUrl ) {
        this( configuration, systemOptions, dataMapFactory );
        this.schemaOverrideUrl = schemaOverrideUrl;
    }


    /** {@inheritDoc} */
    @Override
    public void init() throws DataSourceException {
        try {
            try {
                // override configuration with separate schema if supported
                if ( overrider.accepts( configuration, schemaOverrideUrl ) ) {
                    // The configuration may be replaced here, so every later step, including
                    // opening the URL, uses the overridden configuration.
                    configuration = ( StreamDataSourceReaderConfiguration ) overrider.override( configuration, schemaOverrideUrl );
                }
            } finally {
                //Open the connection while keeping the caller's context class loader intact afterwards
                ClassLoader currentContextCl = Thread.currentThread().getContextClassLoader();
                try {
                    final URLConnection connection = configuration.getUrl().openConnection();  //must open the input stream in the current context loader
                    Thread.currentThread().setContextClassLoader( connection.getClass().getClassLoader() );    //swap in the new class loader
                    input = connection.getInputStream();
                } finally {
                    Thread.currentThread().setContextClassLoader( currentContextCl );   //restore the original context class loader
                }
            }
            // Runtime values are resolved from the configuration and the system options by
            // StreamUtils. A resulting maxRows of 0 turns the limit off in isMaxRecordsSurpassed.
            maxRows = StreamUtils.checkRuntimeMaxRecords( configuration.getMaxRows(), systemOptions );
            firstRecord = StreamUtils.checkRuntimeStartingRecord( configuration.getFirstRecord(), systemOptions );
            // This is checked only when assertions are enabled; a negative start would simply skip
            // nothing in skipToFirstRecord.
            assert firstRecord >= 0;
            // Trim rules are keyed by field name and looked up for each value in populateMap.
            trimmer = new ColumnTrimmer( configuration.getTrimFields() );
            String enc = null;
            enc = StreamUtils.checkRuntimeEncoding( configuration.getEncoding(), systemOptions );
            //UTF-8 input is wrapped in a UnicodeReader, others in a plain InputStreamReader
            if( "UTF-8".equalsIgnoreCase( enc ) ) {     //NOPMD unicode reader does not need to be nested
                reader = new UnicodeReader( input, enc );
            } else if( enc == null ) {      //NOPMD no need for extra nesting here
                // With no encoding set, InputStreamReader falls back to the platform default
                // charset.
                reader = new InputStreamReader( input );
            } else {
                // An unsupported charset name raises UnsupportedEncodingException, an IOException,
                // which the catch below turns into a DataSourceException.
                reader = new InputStreamReader( input, enc );
            }
        } catch( IOException e ) {
            throw new DataSourceException( e );
        }
    }

    /** {@inheritDoc} */
    @Override
    public DataMap read() throws DataSourceException, RecordParseException {
        try {
            // Example: with maxRows 2, the first two calls each count a row, and the third returns
            // null without touching the input.
            if( isMaxRecordsSurpassed() ) {
                return null;
            }
            skipToFirstRecord();
            // The count rises before the row is read, so a call that reaches end of data still
            // counts toward maxRows.
            incrementRowsWritten();
            return nextRecord();
        } catch( RecordParseException e ) {
            // Parse errors pass through unchanged instead of being wrapped in DataSourceException.
            throw e;
        } catch( IOException e ) {
            throw new DataSourceException( e );
        }
    }

    /** {@inheritDoc} */
    @Override
    public void close() throws DataSourceException {
        // Each resource is null if init failed before creating it. The reader is closed before the
        // underlying stream.
        if( reader != null ) {
            try {
                reader.close();
            } catch( IOException e ) {
                throw new DataSourceException( e );
            }
        }
        if( input != null ) {
            try {
                input.close();
            } catch( IOException e ) {
                throw new DataSourceException( e );
            }
        }
    }

    @Override
    public List< Serializable > parse() throws DataSourceException {
        try {
            if( isMaxRecordsSurpassed() ) {
                return null;
            }
            skipToFirstRecord();
            incrementRowsWritten();
            return nextRow();
        } catch( IOException e ) {
            throw new DataSourceException( e );
        }
    }

    protected void skipToFirstRecord() throws IOException, DataSourceException {
        // Example: with firstRecord 3, rows are discarded until rowsRead reaches 3, and end of
        // data ends the skip early; once reached, later calls skip nothing. The loop relies on
        // nextRow advancing rowsRead through incrementRowsRead; otherwise it stops only at end of
        // data.
        while( rowsRead < firstRecord && firstRecord > 0 ) {
            if( null == nextRow() ) {
                break;
            }
        }
    }

    protected DataMap nextRecord() throws IOException, DataSourceException {
        DataMap record = null;
        List< Serializable > rowData = nextRow();
        // A null row marks end of input and yields a null record.
        if( rowData != null ) {
            record = dataMapFactory.create();
            populateMap( record, configuration.getFields(), rowData );
        }
        return record;
    }

    @SuppressWarnings( { "unchecked", "rawtypes" } )
    protected void populateMap( DataMap data, List< Field > fields, List values ) throws RecordParseException {
        // Strict mode rejects only too few values, while too many are rejected only by the
        // separate malformed flag. Each exception message carries the values joined with commas.
        if( values.size() < fields.size() && configuration.isStrictlyEnforceColumnCount() ) {
            throw new RecordParseException( "Number of values [" + values.size() + "] is less than the number of fields [" + fields.size() + "]", StringUtils.join( values, "," ) );
        }
        if( values.size() > fields.size() && configuration.isMoreColumnsThanDefinedAsMalformed() ) {
            throw new RecordParseException( "Number of values [" + values.size() + "] is greater than the number of fields [" + fields.size() + "]", StringUtils.join( values, "," ) );
        }
        int size = values.size();
        // The loop stops at the shorter list. With 3 fields and 5 values, the extra 2 values are
        // dropped; with 5 fields and 3 values, the last 2 fields stay unset. Null fields are
        // skipped, and their values are dropped.
        for( int x = 0; x < fields.size() && x < values.size(); x++ ) {
            Field field = fields.get( x );
            if( field != null ) {
                Object value = values.get( x );
                // Only String values are trimmed; other types are stored as nextRow returned them.
                if( value instanceof String ) {
                    String strValue = (String) value;
                    value = trimmer.getTrimmer( field.getName() ).trim( x < size ? strValue : "" );
                }
                data.put( field.getName(), value );
            }
        }
    }

    /**
     * Returns one row's column values, or null at end of input. Implementations read through
     * getReader, and each row consumed must be counted through incrementRowsRead for
     * skipToFirstRecord to stop.
     */
    protected abstract List< Serializable > nextRow() throws IOException, DataSourceException;

    protected boolean isMaxRecordsSurpassed() {
        // Example: maxRows 5 is reached after five counted rows, while maxRows 0 never stops
        // reading.
        return maxRows != 0 && rowsWritten >= maxRows;
    }

    protected void incrementRowsRead() {
        rowsRead++;
    }

    protected void incrementRowsWritten() {
        rowsWritten++;
    }

    protected Map< String, Serializable > getSystemOptions() {
        return systemOptions;
    }

    protected StreamDataSourceReaderConfiguration getConfiguration() {
        return configuration;
    }

    protected Reader getReader() {
        return reader;
    }
}
