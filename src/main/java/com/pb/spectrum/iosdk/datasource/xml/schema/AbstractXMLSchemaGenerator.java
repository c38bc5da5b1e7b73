package com.pb.spectrum.iosdk.datasource.xml.schema;

/**
 * The base class for a data model that generates its own 
 * XML Schema.
 */
public abstract class AbstractXMLSchemaGenerator {
    
    /**
     * Generate and return the XML Schema for this data model.
     *
     * @return      The XML Schema.
     * @throws      XMLDataSourceGenerateSchemaException
     */
    public abstract SchemaXSD generateSchema()
            throws XMLDataSourceGenerateSchemaException;
}
