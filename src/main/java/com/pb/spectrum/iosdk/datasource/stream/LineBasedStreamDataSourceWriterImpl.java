/*
 * Writes data maps as lines. init resolves the header flag, builds a scanner and a formatter from
 * the factory, and records the field names in configuration order. Each write then formats the
 * values in that order and hands the text to the scanner. init must run before write, which relies
 * on all of these.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.DataMap;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.stream.formatter.Formatter;
import com.pb.spectrum.iosdk.datasource.stream.scanner.Scanner;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementation for {@link com.pb.spectrum.iosdk.datasource.DataSourceWriter}, which uses the {@link ParserFormatterScannerFactory} to
 * create a {@link com.pb.spectrum.iosdk.datasource.stream.formatter.Formatter} for formatting a data record and {@link Scanner} for writing
 * to the stream.
 *
 * Uses the {@link LineBasedStreamDataSourceWriterConfiguration} for field information (i.e. order and if header should be written as well).
 */
public class LineBasedStreamDataSourceWriterImpl extends StreamDataSourceWriterImpl {

  private ParserFormatterScannerFactory formatterScannerFactory;
  private List<String> fieldNames;
  /**
   * Counts completed writes; it stays at zero until a row has been written, and zero is what
   * triggers the header.
   */
  private int rowsWritten = 0;
  private boolean skipFirstRow;
  private Formatter formatter;
  private Scanner scanner;

  public LineBasedStreamDataSourceWriterImpl(LineBasedStreamDataSourceWriterConfiguration configuration,
      Map<String, Serializable> systemOptions, ParserFormatterScannerFactory formatterScannerFactory, URL schemaOverrideUrl) {
    super(configuration, systemOptions, schemaOverrideUrl);
    this.formatterScannerFactory = formatterScannerFactory;
  }

  @Override
  public void init() throws DataSourceException {
    try {
      super.init();
      LineBasedStreamDataSourceWriterConfiguration configuration = (LineBasedStreamDataSourceWriterConfiguration) getConfiguration();
      // The system options may override the configuration's flag.
      this.skipFirstRow = StreamUtils.checkRuntimeSkipFirstRow(configuration.isSkipFirstRow(), getSystemOptions());

      this.scanner = formatterScannerFactory.createScanner(configuration, getSystemOptions());
      this.formatter = formatterScannerFactory.createFormatter(configuration, getSystemOptions());

      // The names fixed here decide the column order of every row and of the header.
      fieldNames = new ArrayList<>();
      for (Field field : configuration.getFields()) {
        fieldNames.add(field.getName());
      }
    } catch (StreamConfigurationException e) {
      throw new DataSourceException(e);
    }
  }

  @Override
  public void write(DataMap dataMap) throws DataSourceException {
    try {
      Writer writer = getWriter();
      // The header goes out only before the first row. If that first write fails with an
      // IOException the counter stays at zero, so the next call writes the header again.
      if (rowsWritten == 0) {
        if (skipFirstRow) {
          scanner.write(writer, formatter.formatHeaders(fieldNames));
        }
      }

      List values = getDataArray(dataMap, fieldNames);
      String strValue = formatter.format(values);
      scanner.write(writer, strValue);

      rowsWritten++;
    } catch (IOException e) {
      throw new DataSourceException(e);
    }
  }

  /**
   * Returns one value per name, in the order of fields, so the formatter receives positions that
   * match the header.
   */
  private List<Object> getDataArray(DataMap data, List fields) {
    List<Object> values = new ArrayList<>();
    for (Object field : fields) {
      values.add(data.get(field));
    }
    return values;
  }
}
