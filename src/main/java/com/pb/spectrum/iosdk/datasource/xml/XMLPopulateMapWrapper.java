/*
 * Copies the nested lists produced by XMLDataSourceReaderXMLEventParser into DataMap records,
 * keyed by field name. setXPathFieldMap and setRepeatingElement must be given the parser's map and
 * repeating element before populateMap is called. Slot i of each list is matched to the i-th child
 * of the schema at the current path, the same order the parser uses to build rows, and nested
 * levels become child DataMaps.
 */
package com.pb.spectrum.iosdk.datasource.xml;

import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DataMapFactory;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalField;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XMLPopulateMapWrapper {

    private DataMapFactory dataMapFactory;
    private Map<String, ExtendedXMLField> xPathFieldsMap;
    private String repeatingElement;

    public XMLPopulateMapWrapper(DataMapFactory dataMapFactory) {
        this.dataMapFactory = dataMapFactory;
    }

    public void setXPathFieldMap(Map<String, ExtendedXMLField> xPathFieldMap){
        this.xPathFieldsMap = xPathFieldMap;
    }

    public void setRepeatingElement(String repeatingElement){
        this.repeatingElement = repeatingElement;
    }

    public void populateMap(DataMap data, List values){
        XPathStack stack = new XPathStack();
        // The repeating path, without its leading slash, is pushed as one entry so that asXPath
        // rebuilds the parser's key, e.g. /root/rec.
        stack.push(repeatingElement.substring(1));
        populateMap(stack, data, values);
    }

    private void populateMap(XPathStack stack, DataMap data, List values){
        // A null level, such as an absent non-list complex child, leaves data untouched.
        if(values == null) return;
        ExtendedXMLField field = xPathFieldsMap.get(stack.asXPath());
        // Only complex levels are expanded; for a simple repeating element nothing is written.
        if(field.isComplexField()) {
            SchemaFieldType schemaFieldType = (SchemaFieldType)field.getInnerFieldType();
            List<HierarchicalField> hierarchicalFields = schemaFieldType.getHierarchicalFields();
            for (int i=0; i<hierarchicalFields.size(); i++) {
                XMLField xmlField = (XMLField) hierarchicalFields.get(i);
                // Excluded fields are skipped, but i still advances, so the slots stay aligned.
                if(xmlField.isInclude()){
                    if(xmlField.isSimpleField()){
                        // Simple values, single or list, are stored as parsed, keyed by the
                        // field's name rather than its source name.
                        if(xmlField.isListField())
                            data.put(xmlField.getName(), values.get(i));
                        else
                            data.put(xmlField.getName(), values.get(i));
                    } else {
                        // Pushing the source name keeps the stack path equal to the child's map
                        // key for the recursive lookup; it is popped once the child is done.
                        stack.push(xmlField.getSourceName());

                        if(xmlField.isListField()){
                            // A list of complex children becomes a list of DataMaps, one per
                            // repeated element, each a fresh map from the factory.
                            List<List> valueList = (List<List>)values.get(i);
                            List<DataMap> dataMaps = new ArrayList<>();
                            for (List list : valueList) {
                                DataMap childData = dataMapFactory.create();
                                populateMap(stack, childData, list);
                                dataMaps.add(childData);
                            }
                            data.put(xmlField.getName(), dataMaps);
                        } else {
                            DataMap childData = dataMapFactory.create();
                            populateMap(stack, childData, (List)values.get(i));
                            data.put(xmlField.getName(), childData);
                        }
                        stack.pop();
                    }
                }
            }
        }
    }
}
