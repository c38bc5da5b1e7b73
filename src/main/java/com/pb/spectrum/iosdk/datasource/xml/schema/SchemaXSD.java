package com.pb.spectrum.iosdk.datasource.xml.schema;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.xmlbeans.impl.xb.xsdschema.SchemaDocument;

/**
 * Holds XML Schema as an array of {@link SchemaDocument}.
 */
@XmlRootElement(name = "SchemaXSD")
public class SchemaXSD implements Serializable {

    /**
     * Stored and returned as the same array, so changes made through getSchemaDocs are visible to
     * every holder of this object.
     */
    private SchemaDocument[] schemaDocs;

    public SchemaXSD(SchemaDocument[] schemaDocs) {
        this.schemaDocs = schemaDocs;
    }

    /**
     * Get an array of {@link SchemaDocument}.
     *
     * @return              An array of {@link SchemaDocument}.
     */
    public SchemaDocument[] getSchemaDocs() {
        return schemaDocs;
    }
}
