/*
 * Contract for an XML reading helper: init and close bracket its use, getParser hands out the
 * event parser, and checkSchemaValidationError raises a RecordParseException for a row.
 */
package com.pb.spectrum.iosdk.datasource.xml;

import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.RecordParseException;

import java.io.Serializable;
import java.util.List;

public interface ReaderDelegate {
	public void init() throws DataSourceException;

	public void close() throws DataSourceException;
	
	public XMLDataSourceReaderXMLEventParser getParser();

	public void checkSchemaValidationError(boolean isValidate, List<Serializable> row) throws RecordParseException;
}
