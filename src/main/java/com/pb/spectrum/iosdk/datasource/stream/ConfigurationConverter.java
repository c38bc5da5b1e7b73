/*
 * Turns a writer configuration into the matching reader configuration by asking an ordered list of
 * converters, so data written by one stream data source can be read back. The first converter
 * whose accepts method returns true performs the conversion. List order therefore decides which
 * converter wins when more than one accepts the same configuration.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfigurationConverter;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.variableformat.VariableFormatCSVDataSourceReaderConfigurationConverter;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceReaderConfigurationConverter;

import java.util.ArrayList;
import java.util.Collection;

public class ConfigurationConverter
{
    private Collection<DataSourceReaderConfigurationConverter> converters = new ArrayList<>();

    public ConfigurationConverter()
    {
        converters.add(new CSVStreamDataSourceReaderConfigurationConverter());
        // LS before FW: an LS writer configuration is an FW one too
        converters.add(new LSStreamDataSourceReaderConfigurationConverter());
        converters.add(new FWStreamDataSourceReaderConfigurationConverter());
        converters.add(new XMLDataSourceReaderConfigurationConverter());
        converters.add(new VariableFormatCSVDataSourceReaderConfigurationConverter());
    }

    public DataSourceReaderConfiguration convert(DataSourceWriterConfiguration dataSourceWriterConfiguration)
    {
        assert converters != null;

        for (DataSourceReaderConfigurationConverter converter : converters)
        {
            if (converter.accepts(dataSourceWriterConfiguration))
            {
                return converter.convert(dataSourceWriterConfiguration);
            }
        }

        // Reached when no registered converter accepts the configuration. The configuration's
        // string form is put into the message.
        throw new IllegalArgumentException("Unsupported data source writer configuration: " + dataSourceWriterConfiguration);
    }
}
