package com.pb.spectrum.iosdk.datasource.xml;

import com.pb.spectrum.iosdk.datasource.RecordParseException;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.codehaus.stax2.XMLStreamReader2;
import org.codehaus.stax2.validation.XMLValidationSchema;
import org.codehaus.stax2.validation.XMLValidationSchemaFactory;

/**
 * Holder class meant for schema validation of the XML message against the given schema file
 *
 */
public class SchemaValidationHandler
{
	private XMLDataSourceValidationProblemHandler validationProblemHandler;
	private XMLValidationSchema schema;

	/**
	 * Method for initializing schema and setting schema validation problem handler
	 * 
	 * @param schemaFileStream Input stream of the schema
	 * @param reader XMLStreamReader2 which is need to be configured to validate against schema and to set validation problem handler
	 * @throws XMLStreamException If there is any internal XML parsing errors
	 */
	public void setValidationProblemHandler( InputStream schemaFileStream, XMLStreamReader2 reader ) throws XMLStreamException
	{
		// A factory is obtained on every call, even when the schema is already cached.
		XMLValidationSchemaFactory sf = XMLValidationSchemaFactory.newInstance( XMLValidationSchema.SCHEMA_ID_W3C_SCHEMA );

		// the schema is created only once and reused afterwards
		if ( schema == null )
			schema = sf.createSchema( schemaFileStream );

		// On later calls schemaFileStream is not read, so every reader validates against the first
		// schema given.
		reader.validateAgainst( schema );

		// A new handler per reader, so problems collected for a previous reader are dropped.
		validationProblemHandler = new XMLDataSourceValidationProblemHandler();
		reader.setValidationProblemHandler( validationProblemHandler );
	}

	/**
	 * Checks whether there are any validation error against schema
	 *
	 * @param isValidate used for validating XML if set to true else ignores
	 * @param row List<Serializable> which will be passed to exception stack trace
	 * @throws RecordParseException It will always throw validation error info if there are problem with XML
	 */
	public void checkSchemaValidationError( boolean isValidate, List<Serializable> row )
			throws RecordParseException
	{
		// When isValidate is false, problems stay in the handler and surface on a later call with
		// true.
		if ( isValidate && ( validationProblemHandler != null ) && ( validationProblemHandler.hasProblems() ) )
		{
			String errorMessage = validationProblemHandler.buildMessage();
			// Cleared after the message is built, so the same problems are not reported again for
			// the next row.
			validationProblemHandler.clearErrorList();
        	// A null row gives the exception null data.
        	String data = null;
        	if(row != null)
        		data = row.toString();
			throw new RecordParseException( errorMessage, data );
		}
	}
}
