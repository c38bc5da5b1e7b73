/*
 * Reads a small preview of rows from a stream data source and can shape it into a table whose
 * first row holds unique column names. getPreviewRecords changes the caller's configuration in
 * place: it caps the row limit and rewrites the URL through the preprocessor. It then reads every
 * record through a reader from the factory and strips control characters from each value.
 * getPreviewRecordsWithColumnHeaders builds on that result. It either adds a generated header row
 * or cleans and de-duplicates the names in the first row.
 */
package com.pb.spectrum.iosdk.datasource.stream.preview;

import com.pb.spectrum.api.fileserver.URLPreprocessor;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderFactory;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReader;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.StreamUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StreamDataSourcePreviewProviderImpl implements StreamDataSourcePreviewProvider {
    private static final Log log = LogFactory.getLog(StreamDataSourcePreviewProviderImpl.class);
    /**
     * Upper bound on preview rows, also used when the configured limit is zero or negative.
     */
    private static final int MAX_PARSE_RECORDS = 50;

    protected DataSourceReaderFactory dataSourceReaderFactory;
    protected URLPreprocessor urlPreprocessor;

    @Override
    public List<List<Serializable>> getPreviewRecords(StreamDataSourceReaderConfiguration config) throws DataSourceException {
        // The limit is clamped on the caller's config itself: 0 or 100 becomes 50, while 20 stays
        // 20.
        int maxRows = config.getMaxRows();
        if (maxRows > MAX_PARSE_RECORDS || maxRows <= 0)
            config.setMaxRows(MAX_PARSE_RECORDS);

        List<List<Serializable>> records = new ArrayList<>();
        StreamDataSourceReader streamDataSourceReader = null;

        try {
            if (log.isTraceEnabled()) {
                log.trace("readRecords: " + config);
            }
            assert config.getMaxRows() >= 0;
            // The URL is rewritten on the config before the reader is created from it, so the
            // reader sees the preprocessed URL.
            config.setUrl(urlPreprocessor.preprocessUrl(config.getUrl()));

            streamDataSourceReader = (StreamDataSourceReader) dataSourceReaderFactory.create(config, null);
            streamDataSourceReader.init();

            List<Serializable> data;
            // parse returns null once no records remain; each record list is cleaned in place and
            // kept as a preview row.
            while ((data = streamDataSourceReader.parse()) != null) {
                for (int itemCounter = 0; itemCounter < data.size(); itemCounter++) {
                    data.set(itemCounter, StreamUtils.stripControlChars(data.get(itemCounter)));
                }
                records.add(data);
            }
        } catch (Exception e) {
            if (log.isTraceEnabled()) {
                log.trace("Error reading from data source: " + config + ": " + e.getMessage(), e);
            }
            // Any failure, including one from creation or init, is rethrown as a
            // DataSourceException carrying only the message text.
            throw new DataSourceException(e.getMessage());
        } finally {
            // The reader is closed on success and failure alike; a close failure is swallowed so
            // it neither replaces the original exception nor discards the records read.
            if (streamDataSourceReader != null) {
                try {
                    streamDataSourceReader.close();
                } catch (DataSourceException e) { /*ignore*/ }
            }
        }
        if (log.isTraceEnabled()) {
            log.trace("readRecords result=" + records);
        }
        return records;
    }

    @Override
    public List<List<Serializable>> getPreviewRecordsWithColumnHeaders(StreamDataSourceReaderConfiguration config, Boolean firstRowHearder) throws DataSourceException {
        List<List<Serializable>> previewRecords = getPreviewRecords(config);
        // An empty preview is returned unchanged, with no header row.
        if (previewRecords != null && !previewRecords.isEmpty()) {
            // Names COLUMN1 to COLUMNn are generated from the first record's width; inserting them
            // at index 0 shifts every data row down, so 2 rows of 3 columns become 3 rows.
            if (!firstRowHearder) {
                List<Serializable> header = new ArrayList<>();
                for (int i = 0; i < previewRecords.get(0).size(); i++) {
                    header.add("COLUMN" + (i + 1));
                }
                previewRecords.add(0, header);
            } else {
                // A blank or null name is replaced by a positional one, so in ["id", " ", "x"] the
                // blank becomes "COLUMN2".
                List<Serializable> firstRecord = previewRecords.get(0);
                firstRecord.forEach(column -> {
                    if (column == null || column.toString().trim().isEmpty())
                        firstRecord.set(firstRecord.indexOf(column), "COLUMN" + (firstRecord.indexOf(column) + 1));
                });

                List<Serializable> headers = getHeaders(previewRecords.get(0));
                previewRecords.set(0, headers);
            }
        }
        return previewRecords;
    }

    /**
     * Makes names unique regardless of case by appending the clashing key's latest count: ["Name",
     * "name", "Name"] becomes ["Name", "name2", "Name3"]. Generated names are registered too, so a
     * later literal "name2" becomes "name22".
     */
    private List<Serializable> getHeaders(List<Serializable> columnNames) {

        List<Serializable> headers = new ArrayList<Serializable>();
        Map<Serializable, Integer> columnCountMap = new HashMap<>();
        for (Serializable currentColumnName : columnNames) {
            String columnName = currentColumnName.toString();
            String columnKey = columnName.toLowerCase();
            if (columnCountMap.containsKey(columnKey)) {
                while (columnCountMap.containsKey(columnKey)) {
                    columnCountMap.put(columnKey, columnCountMap.get(columnKey) + 1);
                    columnName = String.format("%s%s", columnName, columnCountMap.get(columnKey));
                    columnKey = columnName.toLowerCase();
                }
            }
            columnCountMap.put(columnKey, 1);
            headers.add(columnName);
        }
        return headers;
    }

    /**
     * Must be set, together with the URL preprocessor, before a preview is requested.
     */
    public void setDataSourceReaderFactory(DataSourceReaderFactory factory) {
        this.dataSourceReaderFactory = factory;
    }

    public void setUrlPreprocessor(URLPreprocessor urlPreprocessor) {
        this.urlPreprocessor = urlPreprocessor;
    }
}
