/*
 * Base for stream data source writers. init first applies an optional schema override to the
 * writer configuration. It then opens the configured URL and wraps it in a buffered character
 * writer, which subclasses reach through getWriter. File URLs are written through a
 * FileOutputStream that honours the append flag, and other protocols through a URLConnection. The
 * runtime CharacterEncoding option, when set, wins over the configured encoding. close clears the
 * writer, so a second close does nothing.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.DataSourceWriter;
import com.pb.spectrum.iosdk.datasource.stream.marshal.FileSchemaWriterUnmarshaller;
import com.pb.spectrum.iosdk.datasource.stream.override.DataSourceSchemaOverrider;
import com.pb.spectrum.iosdk.datasource.stream.override.DataSourceWriterConfigurationOverrider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stream configuration writer: the writer twin of {@link StreamDataSourceReaderImpl}. Opens the configured url for
 * writing, after applying a schema override where one is given.
 */
public abstract class StreamDataSourceWriterImpl implements DataSourceWriter {

    private static final String FILE_PROTOCOL = "file";

    private StreamDataSourceWriterConfiguration configuration;
    private Map< String, Serializable > systemOptions;
    private URL schemaOverrideUrl;
    /**
     * Each instance gets its own overrider, which replaces the configuration only when accepts
     * returns true for this configuration and override URL.
     */
    private DataSourceSchemaOverrider overrider = new DataSourceWriterConfigurationOverrider( new FileSchemaWriterUnmarshaller() );

    private Writer writer;

    public StreamDataSourceWriterImpl( StreamDataSourceWriterConfiguration configuration, Map< String, Serializable > systemOptions, URL schemaOverrideUrl ) {
        this.configuration = configuration;
        this.systemOptions = systemOptions;
        this.schemaOverrideUrl = schemaOverrideUrl;
    }

    /** {@inheritDoc} */
    @Override
    public void init() throws DataSourceException {
        // override configuration with separate schema if supported
        if ( overrider.accepts( configuration, schemaOverrideUrl ) ) {
            // The override runs before the encoding and URL are read, so values from the override
            // schema take effect for this writer.
            configuration = ( StreamDataSourceWriterConfiguration ) overrider.override( configuration, schemaOverrideUrl );
        }
        try {
            String enc = StreamUtils.checkRuntimeEncoding( configuration.getEncoding(), systemOptions );
            OutputStream output = openOutputStream( configuration.getUrl() );
            try {
                // A null encoding uses the platform default charset. An unknown encoding name
                // throws UnsupportedEncodingException, which is an IOException, so the stream
                // already opened is closed before the exception is rethrown.
                writer = new BufferedWriter( enc == null ? new OutputStreamWriter( output ) : new OutputStreamWriter( output, enc ) );
            } catch( IOException e ) {
                output.close();
                throw e;
            }
        } catch( IOException e ) {
            throw new DataSourceException( e );
        }
    }

    private OutputStream openOutputStream( URL url ) throws IOException {
        if( FILE_PROTOCOL.equalsIgnoreCase( url.getProtocol() ) ) {
            // URLDecoder turns '+' into a space, so plus signs are escaped first: the path
            // /out/a+b%20c.txt decodes to /out/a+b c.txt.
            String path = URLDecoder.decode( url.getPath().replace( "+", "%2B" ), StandardCharsets.UTF_8 );
            return new FileOutputStream( new File( path ), configuration.isAppend() );
        }
        URLConnection connection = url.openConnection();
        // Output must be enabled before getOutputStream is called, and the append flag plays no
        // part for these protocols.
        connection.setDoOutput( true );
        return connection.getOutputStream();
    }

    /** {@inheritDoc} */
    @Override
    public void close() throws DataSourceException {
        if( writer != null ) {
            try {
                writer.close();
            } catch( IOException e ) {
                throw new DataSourceException( e );
            } finally {
                // Cleared even when close fails, so a later close is a no-op.
                writer = null;
            }
        }
    }

    protected Writer getWriter() {
        return writer;
    }

    protected StreamDataSourceWriterConfiguration getConfiguration() {
        return configuration;
    }

    protected Map< String, Serializable > getSystemOptions() {
        return systemOptions;
    }
}
