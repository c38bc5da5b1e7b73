package com.pb.spectrum.iosdk.datasource;

import com.g1.dcg.stage.StageContext;

import java.util.Collection;

/**
 * Implementation of the {@link DataSourceWriterFactory} interface which creates {@link DataSourceWriter} 
 * instances by delegating to a set of {@link ServerDataSourceWriterFactory} instances.  This ensures compatibility 
 * with data sources and providers from the platform.
 */
public class DataSourceWriterFactoryImpl implements DataSourceWriterFactory {
	
	/** a set of factories to delegate writer creation to */
	private Collection<ServerDataSourceWriterFactory> factories;
	
	/**
	 * Sets the factories to use.
	 * @param factories collection of factories
	 */
	public void setFactories(Collection<ServerDataSourceWriterFactory> factories) {
		this.factories = factories;
	}

	/**
	 * Select the correct factory based on the datasource configuration and delegates the creation of 
	 * the writer to it.
	 */
	public DataSourceWriter create(DataSourceWriterConfiguration configuration, StageContext stageContext)
			throws DataSourceException {
		// setFactories must be called first. The first factory that accepts wins, so the
		// collection's iteration order decides when several accept.
		for (ServerDataSourceWriterFactory factory : this.factories) {
			if (factory.accepts(configuration))
				return factory.create(configuration, stageContext);
		}
		
		// An unmatched configuration is reported as an unchecked IllegalArgumentException, not as
		// a DataSourceException.
		throw new IllegalArgumentException("Unsupported data source writer configuration: " + configuration);
	}

}
