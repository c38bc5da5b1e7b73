/* Stand-in for the platform's SchemaValidator: loads an XML schema from the classpath. */
package com.g1.cdq.util.xml;

import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

public class SchemaValidator {
    public Schema getSchemaFromClassloader(String path) throws Exception {
        URL url = getClass().getClassLoader().getResource(path);
        if (url == null) {
            throw new IllegalArgumentException("Schema not found on the classpath: " + path);
        }
        return SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(url);
    }
}
