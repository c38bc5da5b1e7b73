/*
 * Creates line-based stream writers. accepts answers yes only for
 * LineBasedStreamDataSourceWriterConfiguration and its subclasses. create casts to that type and
 * builds a LineBasedStreamDataSourceWriterImpl around the configuration, the context's data source
 * options, the parser factory set beforehand and any schema override URL from the context
 * settings. setParserScannerFactory must be called before create, or the writer receives null.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.URLProviderSettingsParser;
import com.pb.spectrum.iosdk.datasource.AbstractDataSourceWriterFactory;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.DataSourceWriter;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.ServerDataSourceWriterFactory;

/**
 * {@code DataSourceWriterFactory} implementation for creation of {@code DataSourceWriter} instances for
 * {@code LineBasedStreamDataSourceWriterConfiguration}: the writer twin of {@link StreamDataSourceReaderFactory}.
 */
public class StreamDataSourceWriterFactory extends AbstractDataSourceWriterFactory implements ServerDataSourceWriterFactory {

    private ParserFormatterScannerFactory parserScannerFactory;

    /**
     * Sets the parser formatter scanner factory.
     * @param factory the factory instance
     */
    public void setParserScannerFactory( ParserFormatterScannerFactory factory ) {
        this.parserScannerFactory = factory;
    }

    /** {@inheritDoc} */
    @Override
    public boolean accepts( DataSourceWriterConfiguration configuration ) {
        if( configuration == null ) {
            // A null configuration is an error here rather than a no.
            throw new IllegalArgumentException( "configuration cannot be null" );
        }
        // isAssignableFrom means subclasses of the line-based configuration are accepted as well.
        return LineBasedStreamDataSourceWriterConfiguration.class.isAssignableFrom( configuration.getClass() );
    }

    /** {@inheritDoc} */
    @Override
    public DataSourceWriter create( DataSourceWriterConfiguration configuration, StageContext stageContext ) throws DataSourceException {
        // The cast throws ClassCastException for a configuration that accepts would reject, so
        // callers check accepts first. With a null context, the schema override URL passed is
        // null.
        return new LineBasedStreamDataSourceWriterImpl( ( LineBasedStreamDataSourceWriterConfiguration ) configuration, getDataSourceOptions( stageContext ), parserScannerFactory,
            stageContext != null ? new URLProviderSettingsParser( stageContext.getSettings() ).getSchemaOverrideURL() : null );
    }
}
