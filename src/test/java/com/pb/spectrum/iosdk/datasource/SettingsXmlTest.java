/*
 * Checks that a reader configuration built from settings XML picks up the first record, the row
 * limit and the sort columns, and that the stage options are read from the same XML. build parses
 * the XML with AbstractSettingsBuilder to get its root element. It then gives that element to an
 * anonymous AbstractDataSourceReaderConfigurationBuilder, whose build fills a new CSV stream
 * configuration through populate. StageOptionUnmarshaller reads the stage options from a second
 * parse of the same XML.
 */
package com.pb.spectrum.iosdk.datasource;

import static org.junit.Assert.assertEquals;

import com.g1.dcg.stage.sort.NullPrecedenceType;
import com.g1.dcg.stage.sort.SortColumn;
import com.g1.dcg.stage.sort.TrimType;
import com.pb.spectrum.iosdk.datasource.stream.CSVStreamDataSourceReaderConfiguration;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Reads the common reader settings, the sort columns and the stage options from a stage's settings XML.
 */
public class SettingsXmlTest {

    /**
     * The first record number has spaces around the 3, and the test expects 3, so the value is
     * read without them. The second sort column gives only a name, so every other setting it has
     * comes from the defaults.
     */
    private static final String XML = "<settings>"
        + "<firstRecordNumber> 3 </firstRecordNumber><maxRows>10</maxRows>"
        + "<sortColumns>"
        + "<sortColumn><name>Age</name><order>1</order><type>2</type><trim>TRIM</trim><nullPrecedence>LARGEST</nullPrecedence></sortColumn>"
        + "<sortColumn><name>Name</name></sortColumn>"
        + "</sortColumns>"
        + "<stageOption><key>starting.record</key><defaultValue>3</defaultValue></stageOption>"
        + "<stageOption><key>max.records</key><defaultValue>10</defaultValue></stageOption>"
        + "</settings>";

    private DataSourceReaderConfiguration build(String xml) throws Exception {
        Element element = new AbstractSettingsBuilder(xml).element;
        // The CSV stream configuration is only a concrete type for populate to fill; any
        // DataSourceReaderConfiguration the builder can populate would do.
        return new AbstractDataSourceReaderConfigurationBuilder(element) {
            @Override
            public DataSourceReaderConfiguration build() {
                CSVStreamDataSourceReaderConfiguration configuration = new CSVStreamDataSourceReaderConfiguration();
                populate(configuration);
                return configuration;
            }
        }.build();
    }

    @Test
    public void readsReaderSettingsSortColumnsAndStageOptions() throws Exception {
        DataSourceReaderConfiguration configuration = build(XML);

        assertEquals(3, configuration.getFirstRecord());
        assertEquals(10, configuration.getMaxRows());
        // The XML has no rowFetchSize element, so -1 is the value a configuration keeps when the
        // setting is absent.
        assertEquals(-1, configuration.getRowFetchSize());
        List<SortColumn> sortColumns = configuration.getSortColumns();
        assertEquals(2, sortColumns.size());
        SortColumn age = sortColumns.get(0);
        assertEquals(List.of("Age", 1, 2, TrimType.TRIM, NullPrecedenceType.LARGEST),
            List.of(age.getName(), age.getOrder(), age.getType(), age.getTrim(), age.getNullPrecedence()));
        SortColumn name = sortColumns.get(1);
        // Name gives no order, trim or null precedence, so it reads back as 0, NONE and SMALLEST;
        // its type is not checked.
        assertEquals(List.of("Name", 0, TrimType.NONE, NullPrecedenceType.SMALLEST),
            List.of(name.getName(), name.getOrder(), name.getTrim(), name.getNullPrecedence()));

        // The stageOption elements sit directly under settings with no wrapper, and each becomes a
        // key mapped to its defaultValue.
        Map<String, String> options = new StageOptionUnmarshaller(new AbstractSettingsBuilder(XML).element).getStageOptions();
        assertEquals(Map.of("starting.record", "3", "max.records", "10"), options);

        // a first record below 1 reads from the first
        assertEquals(1, build("<settings><firstRecordNumber>0</firstRecordNumber></settings>").getFirstRecord());
    }
}
