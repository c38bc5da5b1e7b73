package com.pb.spectrum.iosdk.datasource;

import javax.xml.bind.annotation.XmlType;

/**
 * Base class for configurations of datasource readers.
 * Extend this to provide the configuration for a particular datasource reader.
 */
@XmlType(
    name = "DataSourceReaderConfiguration",
    namespace = "http://datasource.common.server.platform.spectrum.pb.com/reader"
)
public abstract class DataSourceReaderConfiguration extends DataSourceConfiguration {

	/** 1-based number of the first record to read */
	private int firstRecord = 1;
	/** number of records to read, 0 for no limit */
	private int maxRows;
	/**
	 * The default is -1. maxRows of 0 reads everything. Because numbering is 1-based, a
	 * firstRecord of 3 with a maxRows of 5 reads records 3 to 7.
	 */
	private int rowFetchSize = -1;

	public int getFirstRecord() {
		return firstRecord;
	}

	public void setFirstRecord(int firstRecord) {
		this.firstRecord = firstRecord;
	}

	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	public int getRowFetchSize() {
		return rowFetchSize;
	}

	public void setRowFetchSize(int rowFetchSize) {
		this.rowFetchSize = rowFetchSize;
	}
}
