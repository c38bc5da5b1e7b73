package com.pb.spectrum.iosdk.datasource;

import com.g1.dcg.stage.DataMap;

import java.util.Iterator;

/**
 * Provides lazy access to a Data Source Reader. Allows the reader to be treated as a Iterator.
 */
public class DataSourceReaderIterator implements Iterator<DataMap> {

	private DataSourceReader dataSourceReader;
	private DataMap current;

	/**
	 * Constructor.
	 * 
	 * @param dataSourceReader
	 */
	public DataSourceReaderIterator(DataSourceReader dataSourceReader) {
		try {
			this.dataSourceReader = dataSourceReader;
			// Reads one record ahead, so hasNext needs no I/O. An empty source makes hasNext false
			// straight away.
			this.current = dataSourceReader.read();
		} catch (DataSourceException | RecordParseException e) {
			// Iterator methods cannot throw checked exceptions, so read failures are wrapped.
			throw new DataSourceRuntimeException(e);
		}
	}

	@Override
	public boolean hasNext() {
		return this.current != null;
	}

	@Override
	public DataMap next() {
		DataMap nextRecord;
		try {
			nextRecord = this.current;
			this.current = this.dataSourceReader.read();
			if (this.current == null) {
				// The reader is closed as soon as the read after the last record returns null.
				this.dataSourceReader.close();
			}
			return nextRecord;
		} catch (DataSourceException | RecordParseException e) {
			throw new DataSourceRuntimeException(e);
		}
	}

	/**
	 * Remove is not supported
	 */
	@Override
	public void remove() {
		throw new UnsupportedOperationException("Method not supported");
	}

}
