package com.pb.spectrum.iosdk.datasource;

import com.g1.dcg.stage.StageContext;

import java.util.Collection;

/**
 * Implementation of the {@link DataSourceReaderFactory} interface which creates {@link DataSourceReader} 
 * instances by delegating to a set of {@link ServerDataSourceReaderFactory} instances.  This ensures compatibility 
 * with data sources and providers from the platform.
 */
public class DataSourceReaderFactoryImpl implements DataSourceReaderFactory {
	
	/** a set of factories to delegate reader creation to */
	private Collection<ServerDataSourceReaderFactory> factories;
	
	/**
	 * Sets the factories to use.
	 * @param factories collection of factories
	 */
	public void setFactories(Collection<ServerDataSourceReaderFactory> factories) {
		this.factories = factories;
	}

	/**
	 * Select the correct factory based on the datasource configuration and delegates the creation of 
	 * the reader to it.
	 */
	public DataSourceReader create(DataSourceReaderConfiguration configuration, StageContext stageContext)
			throws DataSourceException {
		// setFactories must be called first. The first factory that accepts wins, so the
		// collection's iteration order decides when several accept.
		for (ServerDataSourceReaderFactory factory : this.factories) {
			if (factory.accepts(configuration))
				return factory.create(configuration, stageContext);
		}

		// An unmatched configuration is reported as an unchecked IllegalArgumentException, not as
		// a DataSourceException.
		throw new IllegalArgumentException("Unsupported data source reader configuration: " + configuration);
	}
	   
}
