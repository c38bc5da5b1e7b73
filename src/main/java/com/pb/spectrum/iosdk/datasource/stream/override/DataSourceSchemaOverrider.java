/*
 * Template for schema overrides: subclasses decide which configurations they handle and how to
 * build the replacement. override runs unmarshal, then a field-type check, and returns the new
 * configuration. A SchemaOverrideException from the check is rethrown wrapped in
 * DataSourceException, so callers handle one exception type.
 */
package com.pb.spectrum.iosdk.datasource.stream.override;

import com.pb.spectrum.iosdk.datasource.DataSourceConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.stream.override.validation.FieldTypesNotChangedRule;
import com.pb.spectrum.iosdk.datasource.stream.override.validation.SchemaOverrideException;

import java.net.URL;

public abstract class DataSourceSchemaOverrider {

	public abstract boolean accepts(DataSourceConfiguration configuration, URL schemaUrl);

	protected abstract DataSourceConfiguration unmarshal(DataSourceConfiguration config, URL schemaUrl)
			throws DataSourceException;

	public DataSourceConfiguration override(DataSourceConfiguration configuration, URL schemaUrl)
			throws DataSourceException {
		try {
			DataSourceConfiguration overrideConfig = unmarshal(configuration, schemaUrl);

			// Validation runs after unmarshal and compares the original with the result; a field
			// whose type differs aborts the whole override.
			validate(configuration, overrideConfig);

			return overrideConfig;
		} catch (SchemaOverrideException soe) {
			throw new DataSourceException(soe);
		}
	}

	private void validate(DataSourceConfiguration originalConfig, DataSourceConfiguration overrideConfig)
			throws SchemaOverrideException {
		// validation rule: Field types cannot change
		new FieldTypesNotChangedRule(originalConfig).validate(overrideConfig);
	}
}
