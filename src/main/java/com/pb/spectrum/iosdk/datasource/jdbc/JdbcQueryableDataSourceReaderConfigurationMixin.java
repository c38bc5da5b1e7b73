package com.pb.spectrum.iosdk.datasource.jdbc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A JDBC input source implementation that supports advanced error handling.  Currently we support reading from one source.  Implementations of the
 * data source use the configuration to determine how to read data in, how many records to return per batch, and any
 * extra fields.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JdbcQueryableDataSourceReaderConfigurationMixin
        extends JdbcDataSourceReaderConfigurationMixin
{
    private boolean includeRecordsWithNoResults = false;

    /**
     * Returns whether to include the input records in the output table if no records were returned for them.
     *
     * @return A boolean that determines whether records should still be output if there are no results for them
     */
    public boolean isIncludeRecordsWithNoResults() {
        return includeRecordsWithNoResults;
    }
    public void setIncludeRecordsWithNoResults(boolean includeRecordsWithNoResults) {
        this.includeRecordsWithNoResults = includeRecordsWithNoResults;
    }
}
