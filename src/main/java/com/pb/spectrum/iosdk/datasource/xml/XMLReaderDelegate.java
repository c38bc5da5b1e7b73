/*
 * init opens the configured XML URL and builds a Woodstox stream reader over it. It then wraps
 * that reader in the event parser built from the configured fields and preview settings. Before
 * init, getParser returns null and checkSchemaValidationError does nothing. A validation handler
 * is attached to the same reader only when validation is on and a schema URL is set, and it is
 * then asked per row for errors.
 */
package com.pb.spectrum.iosdk.datasource.xml;

import com.ctc.wstx.stax.WstxInputFactory;
import com.g1.dcg.stage.type.TypeConverterFactory;
import com.g1.dcg.stage.type.TypeManager;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.RecordParseException;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceReaderConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.codehaus.stax2.XMLInputFactory2;
import org.codehaus.stax2.XMLStreamReader2;

/**
 * {@link ReaderDelegate} reading the XML file of an {@link XMLDataSourceReaderConfiguration} with a Woodstox stream
 * reader, validated against the configured schema when validation is on.
 */
public class XMLReaderDelegate implements ReaderDelegate {

	private final XMLDataSourceReaderConfiguration configuration;
	private final Map<String, Serializable> systemOptions;
	private final TypeManager typeManager;
	private final TypeConverterFactory typeConverterFactory;

	private InputStream input;
	private XMLStreamReader2 reader;
	private SchemaValidationHandler schemaValidationHandler;
	private XMLDataSourceReaderXMLEventParser parser;

	public XMLReaderDelegate(XMLDataSourceReaderConfiguration configuration, Map<String, Serializable> systemOptions,
			TypeManager typeManager, TypeConverterFactory typeConverterFactory) {
		this.configuration = configuration;
		this.systemOptions = systemOptions;
		this.typeManager = typeManager;
		this.typeConverterFactory = typeConverterFactory;
	}

	@Override
	public void init() throws DataSourceException {
		try {
			input = configuration.getUrl().openStream();
			XMLInputFactory2 factory = new WstxInputFactory();
			String encoding = configuration.getEncoding();
			// Without a configured encoding, the reader works out the encoding from the document
			// itself.
			if (encoding == null)
				reader = (XMLStreamReader2) factory.createXMLStreamReader(input);
			else
				reader = (XMLStreamReader2) factory.createXMLStreamReader(input, encoding);

			if (configuration.isValidate() && configuration.getSchemaUrl() != null) {
				schemaValidationHandler = new SchemaValidationHandler();
				// The schema stream is closed by try-with-resources as soon as the handler has
				// been set up.
				try (InputStream schemaStream = configuration.getSchemaUrl().openStream()) {
					schemaValidationHandler.setValidationProblemHandler(schemaStream, reader);
				}
			}

			// The parser is built last, over the same stream reader, so any validation handler is
			// already attached before the first event is parsed.
			parser = new XMLDataSourceReaderXMLEventParser(reader, configuration.getFields(), configuration.isPreview(),
					configuration.getPreviewFieldXPath(), typeManager, typeConverterFactory, systemOptions);
		} catch (IOException | XMLStreamException e) {
			throw new DataSourceException(e);
		}
	}

	@Override
	public void close() throws DataSourceException {
		try {
			// Closing a StAX stream reader does not close its underlying stream, so the input is
			// closed separately after it.
			if (reader != null)
				reader.close();
			if (input != null)
				input.close();
		} catch (IOException | XMLStreamException e) {
			throw new DataSourceException(e);
		}
	}

	@Override
	public XMLDataSourceReaderXMLEventParser getParser() {
		return parser;
	}

	@Override
	public void checkSchemaValidationError(boolean isValidate, List<Serializable> row) throws RecordParseException {
		if (schemaValidationHandler != null)
			schemaValidationHandler.checkSchemaValidationError(isValidate, row);
	}
}
