package com.pb.spectrum.iosdk.datasource.xml.schema;

import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;

import org.apache.xmlbeans.impl.inst2xsd.Inst2XsdOptions;
import org.apache.xmlbeans.impl.inst2xsd.util.TypeSystemHolder;
import org.apache.xmlbeans.impl.xb.xsdschema.SchemaDocument;

/**
 * Implementation of the {@code AbstractXMLSchemaGenerator} that
 * uses the {@code RussianDollStrategy} to generate an XML Schema
 * based on a given set of fields.
 */
public class XMLSchemaGenerator extends AbstractXMLSchemaGenerator {
    /**
     * Only the first field drives the generated schema; see RussianDollSchemaStrategy.
     */
    private List<Field> fields;
    private String rootNode;

    public XMLSchemaGenerator(List<Field> fields, String rootNode) {
        this.rootNode = rootNode;
        this.fields = fields;
    }

    /**
     * @see com.pb.spectrum.iosdk.datasource.xml.schema.AbstractXMLSchemaGenerator#generateSchema()
     */
    @Override
    public SchemaXSD generateSchema() throws XMLDataSourceGenerateSchemaException {
        // The design is always Russian doll, so the Unknown design branch in fieldsToXsd is never
        // reached from this method.
        Inst2XsdOptions inst2XsdOptions = new Inst2XsdOptions();
        inst2XsdOptions.setDesign(Inst2XsdOptions.DESIGN_RUSSIAN_DOLL);
        SchemaDocument[] schemaDocs = fieldsToXsd(inst2XsdOptions);
        return new SchemaXSD(schemaDocs);
    }

    /**
     * Converts a List of Fields to XML Schema.
     *
     * @param options               options that indicate the design to follow
     * @throws XMLDataSourceGenerateSchemaException
     */
    private SchemaDocument[] fieldsToXsd(Inst2XsdOptions options)
            throws XMLDataSourceGenerateSchemaException {

        // With null options the default design decides the branch. Any design other than Russian
        // doll throws.
        if (options == null) {
            options = new Inst2XsdOptions();
        }

        // A new holder on each call keeps global elements from earlier calls out of the result.
        TypeSystemHolder typeSystemHolder = new TypeSystemHolder();
        switch (options.getDesign()) {
            case Inst2XsdOptions.DESIGN_RUSSIAN_DOLL:
                SchemaGenStrategy strategy = new RussianDollSchemaStrategy(rootNode);
                strategy.createSchema(fields, options, typeSystemHolder);
                return typeSystemHolder.getSchemaDocuments();
            default:
                throw new XMLDataSourceGenerateSchemaException("Unknown design.");
        }
    }
}
