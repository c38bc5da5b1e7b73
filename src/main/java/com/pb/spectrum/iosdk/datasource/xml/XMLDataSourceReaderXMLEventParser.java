/*
 * Turns a StAX event stream into one nested row for each occurrence of a repeating element,
 * following a tree of XMLField definitions. The first start element picks the root field and
 * triggers setup: optional preview marking, a map from XPath to field with each field's slot
 * index, the repeating element taken from the shared parent path of the included simple fields,
 * and the include flags of complex fields. Each parseRow call then reads events until the shared
 * xPathStack reaches that path, and getComplexChild recursively fills a list whose slots follow
 * schema order, converting simple values through cached type converters. The stack and the reader
 * position carry over from one parseRow call to the next.
 */
package com.pb.spectrum.iosdk.datasource.xml;

import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;
import com.g1.dcg.stage.type.TypeConverterFactory;
import com.g1.dcg.stage.type.TypeManager;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.RecordParseException;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalField;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamException;

import org.codehaus.stax2.XMLStreamReader2;

/**
 * Warnings are suppressed for the raw List casts used when appending to list slots and for the raw
 * Class values in convert.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class XMLDataSourceReaderXMLEventParser {

    /**
     * Stream reader provided by external API
     */
    private XMLStreamReader2 reader;

    /**
     * XPath builder
     */
    private XPathStack xPathStack = new XPathStack();

    /**
     * XPath identifying the first repeating element with included fields
     */
    private String repeatingElement;

    /**
     * map of fields
     */
    private Map<String, ExtendedXMLField> xPathFieldsMap = new LinkedHashMap<>();

    // Converters are cached under source class name + "to" + target type name, e.g.
    // "java.lang.Stringtodate", so the factory builds each pairing once per parser.
    private Map<String, TypeConverter> convertersMap = new HashMap<>();

    // Schema field whose source name matched the document's first element; it stays null until
    // initialize runs, which is how parseRow knows setup is still pending.
    private XMLField root;
    private final TypeManager typeManager;
    private final TypeConverterFactory typeConverterFactory;
    private final List<Field> fields;
    // Base converter options; convert copies them for each new converter before adding a date,
    // time or datetime pattern.
    private final Map<String, Serializable> systemOptions;
    // Patterns are keyed by target type name; for any other type convert passes a null pattern.
    private Map<String, String> xmlStandardPatterns = new HashMap<>();

    // End elements seen by parseRow outside a row (rowsParsed) and by getComplexChild inside one
    // (rowsChildrenParsed); both restart at zero on each parseRow call.
    private int rowsParsed;
    private int rowsChildrenParsed;

    // In preview mode initialize includes only the simple children of previewFieldXPath, and
    // convert returns raw strings.
    boolean isPreview;
    String previewFieldXPath;

    // The flags are set after delegation, but they are read only later in initialize and convert,
    // so this order has no effect.
    public XMLDataSourceReaderXMLEventParser(XMLStreamReader2 reader, List<Field> fields, boolean isPreview, String previewFieldXPath, TypeManager typeManager, TypeConverterFactory typeConverterFactory, Map<String, Serializable> systemOptions) {
        this(reader, fields, typeManager, typeConverterFactory, systemOptions);
        this.isPreview = isPreview;
        this.previewFieldXPath = previewFieldXPath;
    }

    // Field processing waits until the first start element is read, because the root is chosen by
    // that element's name.
    public XMLDataSourceReaderXMLEventParser(XMLStreamReader2 reader, List<Field> fields, TypeManager typeManager, TypeConverterFactory typeConverterFactory, Map<String, Serializable> systemOptions) {
        this.reader = reader;
        this.typeManager = typeManager;
        this.typeConverterFactory = typeConverterFactory;
        this.systemOptions = systemOptions;
        this.fields = fields;

        xmlStandardPatterns.put("datetime", "yyyy-MM-dd'T'HH:mm:ss");
        xmlStandardPatterns.put("date", "yyyy-MM-dd");
        xmlStandardPatterns.put("time", "HH:mm:ss");

        rowsParsed = 0;
        rowsChildrenParsed = 0;
    }

    // Runs once, from parseRow. The root is the first entry of fields whose source name equals the
    // document's first element; any other first element fails. Preview marking must come before
    // determineRepeatingElementXPath, which reads the include flags of simple fields. Each entry
    // of fields is cast to XMLField.
    private void initialize(String rootElementName) throws XMLDataSourceRuntimeException {
        for(Field field : fields){
            if(((XMLField) field).getSourceName().equals(rootElementName)){
                root = (XMLField)field;
                break;
            }
        }
        if(root == null)
            throw new XMLDataSourceRuntimeException("Error while parsing xml file: invalid root element found : " + rootElementName);

        if(isPreview) compilePreviewFields(previewFieldXPath);
        populateXPathFieldMap();
        determineRepeatingElementXPath();
        compileIncludedFields();
    }

    // Starts the walk with the root name on a fresh stack, so the paths compared against
    // previewFieldXPath begin at the root element.
    private void compilePreviewFields(String previewFieldXPath) {
        XPathStack stack = new XPathStack();
        stack.push(root.getSourceName());
        compilePreviewFields((SchemaFieldType)root.getFieldType(), stack, previewFieldXPath);
    }

    // At the node whose path equals previewFieldXPath, its simple children are included and its
    // complex children excluded, with no further descent. Elsewhere every field is excluded, and
    // complex ones, including lists of schemas, are recursed into. Example: with /root/rec, the
    // simple fields directly under /root/rec become included; fields below its complex children
    // are not visited. The push/pop pair keeps the stack balanced across siblings.
    private void compilePreviewFields(SchemaFieldType root, XPathStack stack, String previewFieldXPath) {
        if(previewFieldXPath.equals(stack.asXPath())) {
            for (HierarchicalField field : root.getHierarchicalFields()) {
                XMLField xmlField = (XMLField) field;
                if(xmlField.isSimpleField()) xmlField.setInclude(true);
                else xmlField.setInclude(false);
            }
        } else {
            for (HierarchicalField field : root.getHierarchicalFields()) {
                XMLField xmlField = (XMLField) field;
                xmlField.setInclude(false);
                if(xmlField.isComplexField()) {
                    stack.push(xmlField.getSourceName());
                    SchemaFieldType schemaFieldType;
                    if(xmlField.isListField()) {
                        schemaFieldType = (SchemaFieldType) ((ListFieldType) xmlField.getFieldType()).getFieldType();
                    } else {
                        schemaFieldType = (SchemaFieldType) xmlField.getFieldType();
                    }
                    compilePreviewFields(schemaFieldType, stack, previewFieldXPath);
                    stack.pop();
                }
            }
        }

    }

    /**
     * This method does all high level flow to parse and return a row
     */
    public List<Serializable> parseRow() throws DataSourceException, RecordParseException {
        List<Serializable> row = null;
        try{
            // The counters restart for each row, but the xPathStack does not, since it must still
            // describe where the reader stopped after the previous row.
            rowsParsed = 0;
            rowsChildrenParsed = 0;
            // Null marks an exhausted stream, here and also when the loop ends without reaching
            // another repeating element.
            if (!reader.hasNext()) return null;
            while (reader.hasNext()) {

                reader.next();

                // Process start element
                if (reader.isStartElement()) {
                    final String elementName = reader.getName().getLocalPart();
                    xPathStack.push(elementName);

                    // Setup must run before the repeating-element test below, because
                    // repeatingElement is null until initialize has run.
                    if(root == null) initialize(elementName);
                    else if(!xPathFieldsMap.containsKey(xPathStack.asXPath())){
                        // unknown paths are tolerated
                    }

                    // process repeating level start element
                    if(xPathStack.equalsXPath(repeatingElement)){
                        // getComplexChild consumes this element through its own end tag and pops
                        // its name, so the next call resumes with the stack at the parent path.
                        rowsChildrenParsed = 0;
                        row = getComplexChild();
                        return row;
                    }
                }

                // Process end element
                if (reader.isEndElement()) {
                    // End tags outside a row unwind the stack; the isEmpty guard skips the pop
                    // when nothing is pushed.
                    rowsParsed++;
                    if(!xPathStack.isEmpty())
                        xPathStack.pop();
                }
            }
        } catch (XMLStreamException | XMLDataSourceRuntimeException e){
            // Stream and setup errors are wrapped; a RecordParseException from a bad row passes
            // through unchanged.
            throw new DataSourceException(e);
        }
        return null;
    }

    /**
     * Gets complex type field
     */
    private List<Serializable> getComplexChild() throws RecordParseException, XMLDataSourceRuntimeException {
        // Briefly popping the current element yields the parent path (currentPath), which is later
        // used to recognise this element's own end tag.
        String currentNode = xPathStack.pop();
        String currentPath = xPathStack.asXPath();
        xPathStack.push(currentNode);
        String ownPath = xPathStack.asXPath();
        ExtendedXMLField field = xPathFieldsMap.get(ownPath);
        // An element with no schema entry cannot be mapped to slots, so the row fails with the
        // reader's line and column.
        if(field == null) {
            Location location = reader.getLocation();
            throw new RecordParseException("Error while parsing xml file : invalid element found "+xPathStack.asXPath()+
                    " at line:"+location.getLineNumber()+", column:"+location.getColumnNumber(), currentPath);
        }

        // Slots are pre-filled so addChild can address them by level index. Attributes must be
        // read now, while the reader is still on the start element.
        List<Serializable> row = createLevelList(field);
        readAttributes(row);

        try{
            StringBuilder valueBuilder = new StringBuilder();
            while(reader.hasNext()){
                reader.next();

                // text of excluded child elements is not part of this element's value
                if((reader.isCharacters() && !reader.isWhiteSpace() || reader.getEventType() == XMLStreamReader2.CDATA) && xPathStack.equalsXPath(ownPath)) {
                    // Text is gathered only while the stack is at this element. Text split by a
                    // child is concatenated: "ab<x/>cd" yields "abcd". Whitespace-only events are
                    // dropped, but whitespace inside a text event is kept.
                    valueBuilder.append(reader.getText());
                    continue;
                }

                if(reader.isStartElement()){
                    final String childName = reader.getName().getLocalPart();
                    xPathStack.push(childName);
                    String childXPath = xPathStack.asXPath();
                    ExtendedXMLField childField = xPathFieldsMap.get(childXPath);

                    // Children missing from the map or not included are skipped; this loop still
                    // reads their events, and their end tags pop them below. An included complex
                    // child recurses and returns with its own name popped, and an included simple
                    // child is read to its end tag by getSimpleChild.
                    if(childField != null && childField.isInclude()){
                        Serializable child = (childField.isComplexField())?((Serializable) getComplexChild()):(convert(getSimpleChild(), childField));
                        addChild(row, childField, child);
                    }

                    continue;
                }

                if(reader.isEndElement()){
                    rowsChildrenParsed++;
                    // The element's own text is stored only if the schema has a field named
                    // <element>_element_value under it, e.g. /root/rec/rec_element_value. The text
                    // is stored without conversion.
                    xPathStack.push(currentNode + "_element_value");
                    if(xPathFieldsMap.containsKey(xPathStack.asXPath())){
                        ExtendedXMLField valueField = xPathFieldsMap.get(xPathStack.asXPath());
                        addChild(row, valueField, valueBuilder.toString());
                    }
                    xPathStack.pop();
                    // This pops the element that just ended. If that leaves the parent path and
                    // the tag is this element's, the row is complete and already popped. Otherwise
                    // a descendant ended and stays popped.
                    String tempNode = xPathStack.pop();
                    if(xPathStack.equalsXPath(currentPath)){
                        String endElementName = reader.getName().getLocalPart();
                        if(endElementName.equals(currentNode)) return row;
                        else xPathStack.push(tempNode);
                    }
                }
            }
        } catch (XMLStreamException e){
            // Stream failures inside a row surface to parseRow as XMLDataSourceRuntimeException,
            // which it then wraps.
            throw new XMLDataSourceRuntimeException("Error while processing xml file: ", e);
        }

        return row;
    }

    /**
     * Gets simple type field
     */
    private String getSimpleChild() throws XMLStreamException {
        // All character events, whitespace included, are collected up to the next end tag, which
        // pops the child so the caller's path is restored. Example: <a> 5 </a> yields " 5 ".
        StringBuilder builder = new StringBuilder();
        while (reader.hasNext()) {
            reader.next();

            if (reader.isCharacters() || reader.getEventType() == XMLStreamReader2.CDATA){
                builder.append(reader.getText());
                continue;
            }

            if(reader.isEndElement()){
                xPathStack.pop();
                break;
            }
        }
        return builder.toString();
    }


    /**
     * Adds simple fields and complex fields to the row
     */
    private void addChild(List<Serializable> row, ExtendedXMLField childField, Serializable child) throws XMLDataSourceRuntimeException {
        // List fields accumulate: each repeated element is appended to the list that
        // createLevelList placed in its slot. A single field overwrites its slot, so a repeated
        // non-list element keeps its last value. Remove then add at the same index keeps the row
        // length unchanged.
        if(childField != null && row != null) {
            if (childField.isListField()) {
                Serializable value = row.get(childField.getLevelIndex());
                if (value instanceof List) ((List<Serializable>) value).add(child);
                else throw new XMLDataSourceRuntimeException("Error while processing xml file: " +
                        "expected list but found single value.");

            } else {
                row.remove(childField.getLevelIndex());
                row.add(childField.getLevelIndex(), child);
            }
        }
    }

    /**
     * Reads attributes of the current element if included
     */
    private void readAttributes(List<Serializable> row) throws RecordParseException, XMLDataSourceRuntimeException {
        Serializable child;
        // An attribute's path is the element path plus "@" and its name, e.g. /root/rec/@id; it is
        // popped at once because attributes are not nested. Only fields flagged as attributes and
        // included are stored, converted like simple values.
        for(int i=0; i < reader.getAttributeCount(); i++){
            xPathStack.push("@"+reader.getAttributeName(i));
            String attributeXPath = xPathStack.asXPath();
            xPathStack.pop();
            ExtendedXMLField attributeField = xPathFieldsMap.get(attributeXPath);
            if(attributeField != null && attributeField.isAttribute() && attributeField.isInclude()){
                child = convert(reader.getAttributeValue(i), attributeField);
                addChild(row, attributeField, child);
            }
        }
    }

    /**
     * Creates list for level with null values
     */
    private List<Serializable> createLevelList(ExtendedXMLField field){
        // The row has one slot per schema child, in schema order, matching the level indexes from
        // populateXPathFieldMap. Example: children a (simple), b (list), c (schema) give [null,
        // [], null].
        if(field == null) return null;
        List<Serializable> row;

        if(field.isComplexField()) {
            SchemaFieldType schemaFieldType;
            if(field.isListField()) schemaFieldType = (SchemaFieldType) ((ListFieldType) field.getFieldType()).getFieldType();
            else schemaFieldType = (SchemaFieldType) field.getFieldType();
            List<HierarchicalField> hierarchicalFields = schemaFieldType.getHierarchicalFields();
            row = new ArrayList<>();
            for (HierarchicalField hierarchicalField : hierarchicalFields) {
                if (hierarchicalField.getFieldType() instanceof ListFieldType)
                    row.add(new ArrayList<>());
                else
                    row.add(null);
            }
        } else {   // repeating element with simple field type
            row = new ArrayList<>();
            if(field.isListField()) row.add(new ArrayList<>());
            else row.add(null);
        }
        return row;
    }

    /**
     * Method to return the repeating element.
     */
    public String getRepeatingElement(){
        return repeatingElement;
    }

    /**
     * This method returns the map of XPath - ExtendedXMLField
     */
    public Map<String, ExtendedXMLField> getXPathFieldsMap(){
        return xPathFieldsMap;
    }

    /**
     * This method converts simple field values to their corresponding data types
     */
    private Serializable convert(String value, ExtendedXMLField field) throws XMLDataSourceRuntimeException, RecordParseException {

        if(field.isComplexField()) throw new XMLDataSourceRuntimeException("Cannot convert SchemaTypeField.");

        String toType;
        // For list fields the item type is used, so each repeated value is converted on its own.
        if(field.isListField()) {
            toType = ((ListFieldType)field.getFieldType()).getFieldType().getName();
        } else {
            toType = field.getFieldType().getName();
        }
        String pattern = xmlStandardPatterns.get(toType);

        // Conversion is skipped in preview mode, for String targets and when no type manager is
        // set; the raw text is returned.
        if (!isPreview && toType != null && !toType.equalsIgnoreCase("String") && typeManager != null) {
            Class valueClass = value.getClass();
            Serializable convertedValue;
            try {
                // The converter built on first use is reused later, together with the options it
                // was created with.
                if (convertersMap.containsKey(valueClass.getName() + "to" + toType)) {
                    TypeConverter converter = convertersMap.get(valueClass.getName() + "to" + toType);
                    convertedValue = converter.convert(value);
                } else {
                    assert typeManager != null;
                    Class toTypeClass = typeManager.getTypeClass(toType);

                    // The copy leaves systemOptions unchanged. put adds e.g. "date.pattern" mapped
                    // to "yyyy-MM-dd", with a null value for other types, while Map.replace
                    // changes a type_converter pattern key only if systemOptions already holds it.
                    Map<String, Serializable> options = new HashMap<>(systemOptions);
                    options.put(toType + ".pattern", pattern);
                    switch (toType) {
                        case "date":
                            options.replace("type_converter.date.pattern", pattern);
                            break;
                        case "time":
                            options.replace("type_converter.time.pattern", pattern);
                            break;
                        case "datetime":
                            options.replace("type_converter.datetime.pattern", pattern);
                            break;
                    }

                    TypeConverter converter = typeConverterFactory.create(valueClass, toTypeClass, null, null, null, options);
                    convertersMap.put(valueClass.getName() + "to" + toType, converter);
                    convertedValue = converter.convert(value);
                }
                return convertedValue;
            } catch (TypeConverterException e) {
                // Conversion failures become row-level errors that name the field's source name.
                throw new RecordParseException(e.getMessage(), field.getSourceName());
            }
        } else {
            return value;
        }
    }

    /**
     * This method builds the Map of XPath to ExtendedXMLField instances
     */
    void populateXPathFieldMap(){
        // The root is stored under its own name with level index 0, then the schema is walked
        // depth first. The LinkedHashMap keeps that order, which decides the reference path in
        // determineRepeatingElementXPath.
        XPathStack stack = new XPathStack();
        stack.push(root.getSourceName());
        xPathFieldsMap.put(stack.asXPath(), new ExtendedXMLField(root, 0));
        populateXPathFieldMap((SchemaFieldType)root.getFieldType(), stack);
    }

    private void populateXPathFieldMap(SchemaFieldType root, XPathStack stack) {
        List<HierarchicalField> hierarchicalFields = root.getHierarchicalFields();
        // Level index i is the field's position among its parent's children and advances for every
        // child, so it lines up with the slots built by createLevelList. A list is keyed by its
        // element name with no extra level, so every occurrence maps to the same entry.
        int i = 0;
        for (HierarchicalField hierarchicalField : hierarchicalFields) {
            XMLField xmlField = (XMLField) hierarchicalField;
            FieldType fieldType = xmlField.getFieldType();
            if(fieldType instanceof SimpleFieldType){
                String simpleFieldName = xmlField.getSourceName();
                stack.push(simpleFieldName);
                xPathFieldsMap.put(stack.asXPath(), new ExtendedXMLField(xmlField, i));
                stack.pop();
            } else if(fieldType instanceof SchemaFieldType){
                stack.push(xmlField.getSourceName());
                xPathFieldsMap.put(stack.asXPath(), new ExtendedXMLField(xmlField, i));
                populateXPathFieldMap((SchemaFieldType) fieldType, stack);
                stack.pop();
            } else if(fieldType instanceof ListFieldType){
                FieldType listFieldChildType = ((ListFieldType) fieldType).getFieldType();
                if(listFieldChildType instanceof SimpleFieldType){
                    String simpleFieldName = xmlField.getSourceName();
                    stack.push(simpleFieldName);
                    xPathFieldsMap.put(stack.asXPath(), new ExtendedXMLField(xmlField, i));
                    stack.pop();
                } else if(listFieldChildType instanceof SchemaFieldType){
                    stack.push(xmlField.getSourceName());
                    xPathFieldsMap.put(stack.asXPath(), new ExtendedXMLField(xmlField, i));
                    populateXPathFieldMap((SchemaFieldType) listFieldChildType, stack);
                    stack.pop();
                }
            }
            ++i;
        }
    }

    /**
     * This method determines the repeating element from the root
     */
    void determineRepeatingElementXPath() throws XMLDataSourceRuntimeException {
        // Only included simple fields count; their paths are split into steps without the leading
        // slash.
        List<List<String>> splitXPaths = new ArrayList<>();
        List<String> xPaths = new ArrayList<>();
        for(Map.Entry<String,ExtendedXMLField> entry : xPathFieldsMap.entrySet()) {
            String key = entry.getKey();
            ExtendedXMLField value = entry.getValue();
            if (value.isSimpleField() && value.isInclude()) {
                // xpath is split into '/' so they can be compared
                splitXPaths.add(Arrays.asList(key.substring(1).split("/")));
                xPaths.add(key);
            }
        }
        // With no included simple field no row could carry data, so setup fails.
        if(splitXPaths.isEmpty())
            throw new XMLDataSourceRuntimeException("Error while parsing xml file: no simple field is included");
        // The result is the longest prefix shared by all included simple paths, capped at the
        // first path minus its last step. Example: /root/rec/a and /root/rec/b give commonLength 2
        // and the path /root/rec. A single field /root/rec/a also gives /root/rec, its parent.
        List<String> common = splitXPaths.get(0);
        int commonLength = common.size() - 1;
        for(int i=1; i<splitXPaths.size(); i++) {
            int tempLength = 0;
            List<String> current = splitXPaths.get(i);
            while(common.get(tempLength).equals(current.get(tempLength))) {
                ++tempLength;
            }
            commonLength = tempLength<commonLength?tempLength:commonLength;
        }
        XPathStack repeatingElementXPath = new XPathStack();
        for(int i=0; i<commonLength; i++) {
            repeatingElementXPath.push(common.get(i));
        }
        this.repeatingElement = repeatingElementXPath.asXPath();
    }

    /**
     * This method compiles fields that need to be included in a row
     */
    void compileIncludedFields(){
        // Each complex field, and the root, is marked included exactly when some child is
        // included, so getComplexChild descends only into branches that carry data.
        root.setInclude(compileIncludedFields((SchemaFieldType) root.getFieldType()));
    }

    // The walk sets children's flags before taking the parent's OR, so a deep complex field counts
    // if any descendant simple field is included. Example: rec with a excluded and address.city
    // included gives address true and rec true. Simple fields and lists of simple values keep
    // their own flags.
    private boolean compileIncludedFields(SchemaFieldType root){
        boolean simpleFieldsInclude = false;
        List<HierarchicalField> hierarchicalFields = root.getHierarchicalFields();
        for (HierarchicalField hierarchicalField : hierarchicalFields) {
            XMLField xmlField = (XMLField) hierarchicalField;
            FieldType fieldType = xmlField.getFieldType();
            if(fieldType instanceof SchemaFieldType){
                xmlField.setInclude(compileIncludedFields((SchemaFieldType) fieldType));
            } else if(fieldType instanceof ListFieldType){
                FieldType listFieldChildType = xmlField.getInnerFieldType();
                if(listFieldChildType instanceof SchemaFieldType)
                    xmlField.setInclude(compileIncludedFields((SchemaFieldType) listFieldChildType));
            }
            simpleFieldsInclude |= xmlField.isInclude();
        }
        return simpleFieldsInclude;
    }

    // Null until the first parseRow call has read the document's first element.
    public XMLField getRootField() {
        return root;
    }
}
