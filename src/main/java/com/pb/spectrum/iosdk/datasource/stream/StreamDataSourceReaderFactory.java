/*
 * Builds line-based stream readers for the data source framework. A parser/scanner factory and a
 * DataMap factory are supplied through the two setters before create is used. accepts admits only
 * a LineBasedStreamDataSourceReaderConfiguration or a subclass of it. create then hands both
 * factories, the options derived from the stage context and any schema override URL to a new
 * LineBasedStreamDataSourceReaderImpl.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.DataMapFactory;
import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.URLProviderSettingsParser;
import com.pb.spectrum.iosdk.datasource.AbstractDataSourceReaderFactory;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.DataSourceReader;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.ServerDataSourceReaderFactory;

/**
 * {@code DataSourceReaderFactory} implementation for creation of {@code DataSourceReader} instances for
 * {@code LineBasedStreamDataSourceReaderConfiguration}.
 *
 */
public class StreamDataSourceReaderFactory extends AbstractDataSourceReaderFactory implements ServerDataSourceReaderFactory {

    private ParserFormatterScannerFactory parserScannerFactory;
    private DataMapFactory dataMapFactory;

    /**
     * Sets the parser formatter scanner factory.
     * @param factory the factory instance
     */
    public void setParserScannerFactory( ParserFormatterScannerFactory factory ) {
        this.parserScannerFactory = factory;
    }

    /**
     * Sets the map factory.
     * @param factory the factory instance
     */
    public void setDataMapFactory( DataMapFactory factory ) {
        this.dataMapFactory = factory;
    }

    /** {@inheritDoc} */
    @Override
    public boolean accepts( DataSourceReaderConfiguration configuration ) {
        // A null configuration is rejected with an exception rather than answered with false.
        if( configuration == null ) {
            throw new IllegalArgumentException( "configuration cannot be null" );
        }
        // isAssignableFrom matches the class itself and any subclass of it.
        return LineBasedStreamDataSourceReaderConfiguration.class.isAssignableFrom( configuration.getClass() );
    }

    /** {@inheritDoc} */
    @Override
    public DataSourceReader create( DataSourceReaderConfiguration configuration, StageContext stageContext ) throws DataSourceException {
        // The cast assumes accepts returned true for this configuration; any other type fails with
        // ClassCastException. Without a stage context, the override URL passed to the reader is
        // null.
        return new LineBasedStreamDataSourceReaderImpl( ( LineBasedStreamDataSourceReaderConfiguration  ) configuration, getDataSourceOptions( stageContext ), parserScannerFactory, dataMapFactory,
            stageContext != null ? new URLProviderSettingsParser( stageContext.getSettings() ).getSchemaOverrideURL() : null );
    }
}
