/*
 * Reads records from a configured data source and writes each one to "output_port", sending
 * records that fail to parse to an optional error port instead of stopping the job. execute
 * resolves the ports and settings, then either loops over a list of URLs, pointing the shared
 * reader configuration at each in turn, or reads the single configured source once. The private
 * readData creates and initializes one reader per source and closes it in a finally block, while
 * read pulls records until the reader returns null or the job is cancelled. readData(Settings)
 * builds a separate reader for reporting and returns it as an iterator.
 */
package com.pb.spectrum.iosdk.datasource.stage;

import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DataMapFactory;
import com.g1.dcg.stage.License;
import com.g1.dcg.stage.LicenseException;
import com.g1.dcg.stage.OutputPort;
import com.g1.dcg.stage.ReportException;
import com.g1.dcg.stage.Reportable;
import com.g1.dcg.stage.Settings;
import com.g1.dcg.stage.Stage;
import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.StageException;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.DataSourceReader;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfigurationProvider;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderFactory;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderIterator;
import com.pb.spectrum.iosdk.datasource.RecordParseException;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReaderConfiguration;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public abstract class Source implements Stage, Reportable {

	private static final String ESCLIENT_PROTOCOL = "esclient";

	private static final String PORT_OUTPUT = "output_port";

	private static final String PORT_ERROR = "error_port";

	private static final String FIELD_JOBID = "JobID";

	private static final String FIELD_USERNAME = "Username";

	private static final String FIELD_TIMESTAMP = "Timestamp";

	private static final String FIELD_RECORD_NUMBER = "Record Number";

	private static final String FIELD_RECORD = "Record";

	private static final String FIELD_REASON = "Reason";
	
	private static final String MALFORMED_RECORD_ERROR = "MalformedRecordError";
	
	private static final String FILE_NAME = "Filename";
	
	/**
	 * Must be injected before execute or readData(Settings) run; a null factory makes
	 * readData(Settings) throw IllegalStateException, and in execute the resulting
	 * NullPointerException is wrapped in a StageException.
	 */
	private DataSourceReaderFactory dataSourceReaderFactory;

	public void setDataSourceReaderFactory(DataSourceReaderFactory dataSourceReaderFactory) {
		this.dataSourceReaderFactory = dataSourceReaderFactory;
	}

	/**
	 * Validates any license for the source. Default implementation does no
	 * validation. Override this method to add license validation.
	 * 
	 * @throws LicenseException
	 */
	public void checkLicense(License license) throws LicenseException {
	}

	/**
	 * Depending on the number of records read, increment the license. Default
	 * implementation does no increment. Override this method to add license
	 * increment.
	 */
	public void incrementLicense(License license) throws LicenseException {
	}

	@Override
	public void execute(StageContext context) throws StageException {

		checkLicense(context.getInterface(License.class));
		DataSourceReader dataSourceReader = null;
		try {
			// Retrieve the output and error ports
			OutputPort outputPort = context.getOutputPort(PORT_OUTPUT);
			if (outputPort == null)
				throw new StageException("No output port defined on source.");

			// An unconnected output port ends the stage before any reader is created, so nothing
			// is read.
			if (!outputPort.isConnected())
				return;

			OutputPort errorPort = null;

			// The error port is only looked up when there are at least two output ports; otherwise
			// it stays null and malformed records are dropped.
			if (context.getNumberOutputPorts() > 1) {
				// Is an optional error port defined?
				errorPort = context.getOutputPort(PORT_ERROR);
			}

			DataMapFactory dataMapFactory = context.getInterface(DataMapFactory.class);
			SourceSettings sourceSettings = (SourceSettings) context.getSettings();
			DataSourceReaderConfiguration readerConfiguration = sourceSettings.getReaderConfiguration();
			boolean containsWildChars = false;
			if (readerConfiguration instanceof StreamDataSourceReaderConfiguration) {
				ArrayList<URL> listOfURLs = ((StreamDataSourceReaderConfiguration) readerConfiguration).getListOfURLs();
				// Multi-file mode is chosen only for a non-null, non-empty URL list; for example,
				// three URLs give three reader passes, while null or an empty list gives one pass
				// with filename "".
				containsWildChars = listOfURLs != null && listOfURLs.size() > 0 ? true : false;
			}

			// This map only seeds read's loop: if the very first read throws RecordParseException,
			// data is still this non-null map, so the loop keeps going instead of stopping.
			DataMap data = dataMapFactory.create();
			String filename = "";

			if (containsWildChars) {
				StreamDataSourceReaderConfiguration readerConfig = ((StreamDataSourceReaderConfiguration) readerConfiguration);
				// Cancellation is checked before each file, and setUrl mutates the shared
				// configuration so each new reader sees the current URL; after the loop it is left
				// pointing at the last URL handled.
				for (URL url : readerConfig.getListOfURLs()) {
					if (context.isCancelled())
						break;
					filename = url.getFile();
					readerConfig.setUrl(url);
					readData(context, dataSourceReader, outputPort, errorPort, dataMapFactory, readerConfiguration, data, filename);
				}
			} else {
				readData(context, dataSourceReader, outputPort, errorPort, dataMapFactory, readerConfiguration, data, filename);
			}
		} catch (Throwable t) {
			// Every failure, including StageException and LicenseException, is wrapped in a new
			// StageException.
			throw new StageException(t);
		}
	}

	/**
	 * Callers always pass null for dataSourceReader; the parameter is reassigned here so the
	 * finally block can close whatever was created.
	 */
	private void readData(StageContext context, DataSourceReader dataSourceReader, OutputPort outputPort, OutputPort errorPort,
			DataMapFactory dataMapFactory, DataSourceReaderConfiguration readerConfiguration, DataMap data, String filename)
			throws DataSourceException, StageException {
		try {
			dataSourceReader = dataSourceReaderFactory.create(readerConfiguration, context);
			dataSourceReader.init();
			// Read records until either there is no more data or the job is
			// cancelled
			read(dataSourceReader, data, outputPort, errorPort, context, dataMapFactory, filename);
		} finally {
			if (dataSourceReader != null) {
				try {
					dataSourceReader.close();
				} catch (DataSourceException e) {
					throw new StageException(e);
				}
			}
		}
	}

	/**
	 * Reporting path: it rejects esclient URLs, ignoring case, then creates a reader with a null
	 * context and initializes it. The reader stays open behind the returned iterator.
	 */
	public Iterator<DataMap> readData(Settings settings) throws ReportException {
		if (dataSourceReaderFactory == null) {
			throw new IllegalStateException("Reportable stage must be injected " + "with dataSourceReaderFactory: " + settings);
		}

		if (!(settings instanceof DataSourceReaderConfigurationProvider)) {
			throw new IllegalArgumentException("Invalid stage settings type: " + settings.getClass());
		}

		try {
			DataSourceReaderConfigurationProvider configurationProvider = (DataSourceReaderConfigurationProvider) settings;
			DataSourceReaderConfiguration dataSourceReaderConfiguration = configurationProvider.getReaderConfiguration();

			if (dataSourceReaderConfiguration instanceof StreamDataSourceReaderConfiguration) {
				StreamDataSourceReaderConfiguration streamDataSourceReaderConfiguration = (StreamDataSourceReaderConfiguration) dataSourceReaderConfiguration;
				URL url = streamDataSourceReaderConfiguration.getUrl();

				if (ESCLIENT_PROTOCOL.equalsIgnoreCase(url.getProtocol())) {
					throw new ReportException("Local files are not supported when using " + "a file as a report source.");
				}
			}

			DataSourceReader dataSourceReader = dataSourceReaderFactory.create(dataSourceReaderConfiguration, null);
			dataSourceReader.init();
			return new DataSourceReaderIterator(dataSourceReader);
		} catch (DataSourceException e) {
			throw new ReportException(e);
		}
	}

	private void read(
			DataSourceReader dataSourceReader, DataMap data, 
			OutputPort outputPort, OutputPort errorPort, 
			StageContext context, DataMapFactory dataMapFactory, String filename)
			throws DataSourceException, LicenseException {
		License license = context.getInterface(License.class);
		String username = context.get("CurrentUser");
		String jobIdStr = context.get("JobID");
		// Counts read attempts, including malformed records and the final null read; if record 1
		// parses and record 2 fails, the error row carries Record Number 2.
		long recordNumber = 0;

		// After a RecordParseException, data keeps its previous value, so the loop continues
		// unless that value was the null end marker.
		do {
			try {
				recordNumber++;
				data = dataSourceReader.read();

				// A null read marks the end of input; the license is only incremented for records
				// actually written.
				if ( data != null ) {
				    incrementLicense(license);
				    outputPort.write(data);
				}
			} catch ( RecordParseException e ) {
				// Don't let a malformed record throw the exception out of
				// the stage execute method; handle the error and continue
				// reading records.
				handleMalformedRecord(dataMapFactory, errorPort, jobIdStr, 
						username, filename, e, recordNumber);
			}
		} while (data != null && !context.isCancelled());
	}

	/**
	 * Builds one error row per malformed record, but only when an error port exists; without one
	 * the record is silently skipped.
	 */
	protected void handleMalformedRecord(
	        DataMapFactory dataMapFactory, 
	        OutputPort errorPort, 
	        String jobIdStr, 
	        String username, 
	        String filename, 
	        RecordParseException e, 
	        long recordNumber) {
		if ( errorPort != null ) {
			DataMap data = dataMapFactory.create();
			data.put(FIELD_JOBID, jobIdStr);
			data.put(FIELD_USERNAME, username);
			data.put(FIELD_TIMESTAMP, new Date().toString());
			
			// In single-source mode filename is "", so the Filename field is left out of the row.
			if(!filename.isEmpty()){
				data.put(FILE_NAME, filename);
			}
			
			data.put(FIELD_RECORD_NUMBER, recordNumber);
			data.put(FIELD_RECORD, e.getRecord());
			data.put(FIELD_REASON, e.getReason());
			data.put("Status", "F");
			data.put("Status.Code", MALFORMED_RECORD_ERROR);
			data.put("Status.Description", e.getReason());
			errorPort.write(data);
		}
	}
}
