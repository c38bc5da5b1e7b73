package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.DataMapFactory;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.stream.parser.Parser;
import com.pb.spectrum.iosdk.datasource.stream.scanner.Scanner;

import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Implementation for {@link StreamDataSourceReader}, which uses the {@link ParserFormatterScannerFactory} to create a {@link Scanner} for
 * matching records.  Uses the {@link LineBasedStreamDataSourceReaderConfiguration} for field information (i.e. field length, starting
 * position).
 */
public class LineBasedStreamDataSourceReaderImpl extends StreamDataSourceReaderImpl {

  private ParserFormatterScannerFactory parserScannerFactory;
  private boolean skipFirst;
  private Scanner scanner;
  private Parser parser;
  /**
   * Set once the header line has been consumed, so repeated calls never skip a second line.
   */
  private boolean skippedToFirstRecord;


  public LineBasedStreamDataSourceReaderImpl(LineBasedStreamDataSourceReaderConfiguration configuration,
      Map<String, Serializable> systemOptions, ParserFormatterScannerFactory parserScannerFactory,
      DataMapFactory dataMapFactory, URL schemaOverrideUrl) {
    super(configuration, systemOptions, dataMapFactory, schemaOverrideUrl);
    this.parserScannerFactory = parserScannerFactory;
  }

  @Override
  public void init() throws DataSourceException {
    super.init();
    try {
      LineBasedStreamDataSourceReaderConfiguration configuration = (LineBasedStreamDataSourceReaderConfiguration) getConfiguration();
      this.scanner = parserScannerFactory.createScanner(configuration, getSystemOptions());
      this.parser = parserScannerFactory.createParser(configuration, getSystemOptions());
      // A runtime option can override the configured skipFirstRow.
      this.skipFirst = StreamUtils.checkRuntimeSkipFirstRow(configuration.isSkipFirstRow(), getSystemOptions());
    } catch (StreamConfigurationException e) {
      throw new DataSourceException(e);
    }
  }

  @Override
  protected void skipToFirstRecord() throws IOException, DataSourceException {
    if (skipFirst && !skippedToFirstRecord) {
      //consume the first line once before the super skips to the first record
      scanStream();
      skippedToFirstRecord = true;
    }

    //pass over the rows before the first record without converting them
    while (rowsRead < firstRecord && scanStream() != null) {
      incrementRowsRead();
    }
  }

  @Override
  protected List<Serializable> nextRow() throws IOException {
    String record = scanStream();
    if (record == null) {
      return null;
    }

    List<Serializable> values = parser.parse(record);

    // Counted only after parse returns, so a parse failure leaves rowsRead unchanged.
    incrementRowsRead();
    return values;
  }

  private String scanStream() throws IOException {
    StringBuilder buffer = new StringBuilder();
    int bytesRead = scanner.read(getReader(), buffer);
    // -1 marks end of stream. Any other count, including zero, returns the buffer text, so an
    // empty line becomes "" rather than null.
    if (bytesRead == -1) {
      return null;
    }
    return buffer.toString();
  }
}
