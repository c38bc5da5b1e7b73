/*
 * Builds an XML Schema in nested, Russian-doll style from a tree of XMLField definitions, filling
 * the TypeSystemHolder the caller passes in. createSchema reads only the first field. It wraps the
 * element built for that field inside a global element named by rootNode and registers that
 * element with the holder. processElement walks a node's child fields: nested schema fields go
 * back through processElement via writeSchemaTypeField, lists become repeating elements, simple
 * fields become leaf elements and attribute fields become optional attributes.
 * processParentElement then sets each element's content type and hands children and attributes to
 * helpers inherited from the inst2xsd RussianDollStrategy.
 */
package com.pb.spectrum.iosdk.datasource.xml.schema;

import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.TypeConstant;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLField;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlDate;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlDecimal;
import org.apache.xmlbeans.XmlDouble;
import org.apache.xmlbeans.XmlFloat;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlTime;
import org.apache.xmlbeans.impl.common.XmlWhitespace;
import org.apache.xmlbeans.impl.inst2xsd.Inst2XsdOptions;
import org.apache.xmlbeans.impl.inst2xsd.RussianDollStrategy;
import org.apache.xmlbeans.impl.inst2xsd.util.Attribute;
import org.apache.xmlbeans.impl.inst2xsd.util.Element;
import org.apache.xmlbeans.impl.inst2xsd.util.Type;
import org.apache.xmlbeans.impl.inst2xsd.util.TypeSystemHolder;

public class RussianDollSchemaStrategy extends RussianDollStrategy implements SchemaGenStrategy {

	/**
	 * Local name of the global wrapper element; it goes into a QName with no namespace URI.
	 */
	private String rootNode;
	
	public RussianDollSchemaStrategy(String rootNode) {
		this.rootNode = rootNode;
	}
	
	/**
	 * Create XML schema.
	 */
	@Override
	public void createSchema(List<Field> fields, Inst2XsdOptions options, TypeSystemHolder typeSystemHolder) throws XMLDataSourceGenerateSchemaException {
		
		// Only the first entry is read, so the list must hold at least one field. If that field is
		// not an XMLField, or is neither a list nor a schema field, nothing is added to the holder
		// and no exception is thrown.
		if (fields.get(0) != null && fields.get(0) instanceof XMLField) {
			XMLField repeatingNode = (XMLField)fields.get(0);
			// A list of schema fields means the record node repeats, so its element is marked
			// unbounded. A list of any other element type produces no schema at all.
			if (repeatingNode.isListField()) {
				ListFieldType xmlFieldList = (ListFieldType)repeatingNode.getFieldType();
				if (xmlFieldList.getFieldType() instanceof SchemaFieldType) { 
					SchemaFieldType xmlSchemaField = (SchemaFieldType)xmlFieldList.getFieldType();
					Element startElement = writeSchemaTypeField(repeatingNode, xmlSchemaField, options, typeSystemHolder);
					startElement.setMaxOccurs(Element.UNBOUNDED);
					
					List<Element> children = new ArrayList<Element>();
					List<Attribute> attributes = new ArrayList<Attribute>();
					children.add(startElement);
					// The wrapper gets a fresh unnamed type and an empty text buffer, so
					// processParentElement sees one child and no text and gives it complex content
					// holding the record element.
					Element globalElement = createRootElement();
					Type elementType = Type.createUnnamedType(Type.SIMPLE_TYPE_SIMPLE_CONTENT);
					globalElement.setType(elementType);
					processParentElement(options, typeSystemHolder, globalElement, elementType, new StringBuffer(), children, attributes);
					globalElement.setGlobal(true);
					addGlobalElement(globalElement, typeSystemHolder, options);
				}
			} else if (repeatingNode.isSchemaField()) {
				SchemaFieldType xmlSchemaField = (SchemaFieldType)repeatingNode.getFieldType();
				List<? extends Field> xmlFields = xmlSchemaField.getHierarchicalFields();
				Element startElement = processElement(repeatingNode, xmlFields, options, typeSystemHolder);
				List<Element> children = new ArrayList<Element>();
				List<Attribute> attributes = new ArrayList<Attribute>();
				children.add(startElement);
				Element globalElement = createRootElement();
				Type elementType = Type.createUnnamedType(Type.SIMPLE_TYPE_SIMPLE_CONTENT);
				globalElement.setType(elementType);
				processParentElement(options, typeSystemHolder, globalElement, elementType, new StringBuffer(), children, attributes);
				globalElement.setGlobal(true);
				addGlobalElement(globalElement, typeSystemHolder, options);
			}
		}
	}
	
	/**
	 * Builds an optional element named after the node, with one child element or attribute for
	 * each included child field. Fields whose include flag is false match no branch and are
	 * skipped. Any child that is not an XMLField aborts the whole schema with an exception, even
	 * if it would have been excluded.
	 */
	private Element processElement(XMLField repeatingNode, List<? extends Field> xmlFields, Inst2XsdOptions options, TypeSystemHolder typeSystemHolder) throws XMLDataSourceGenerateSchemaException {
		Element element = new Element();
		QName name = new QName(repeatingNode.getName());
		element.setName(name);
		Type elementType = Type.createUnnamedType(Type.SIMPLE_TYPE_SIMPLE_CONTENT);
		element.setType(elementType);
		element.setMinOccurs(0);
		// Nothing is ever appended to this buffer, so processParentElement never chooses mixed
		// content for these elements.
		StringBuffer textBuff = new StringBuffer();
		List<Element> children = new ArrayList<Element>();
		List<Attribute> attributes = new ArrayList<Attribute>();
		for (Field field : xmlFields) {
			if (field instanceof XMLField) {
				XMLField xmlField = (XMLField)field;
				if (xmlField.isInclude() && xmlField.isSchemaField()) {
					SchemaFieldType xmlSchemaField = (SchemaFieldType)xmlField.getFieldType();
					Element childElement = writeSchemaTypeField(xmlField, xmlSchemaField, options, typeSystemHolder);
					children.add(childElement);
				} else if (xmlField.isInclude() && xmlField.isListField()) {
					Element childElement = (Element)writeListTypeField(xmlField, (ListFieldType)xmlField.getFieldType(), options, typeSystemHolder);
					childElement.setMaxOccurs(Element.UNBOUNDED);
					children.add(childElement);
				} else if (xmlField.isInclude() && xmlField.isSimpleField() && !xmlField.isAttribute()) {
					Element childElement = writeSimpleTypeFields(xmlField, options, typeSystemHolder);
					children.add(childElement);
				} else if (xmlField.isInclude() && xmlField.isSimpleField() && xmlField.isAttribute()) {
					// writeAttributeFields rescans the whole sibling list and its result replaces
					// the list instead of adding to it. With two attribute fields, the second pass
					// rebuilds the same two-entry list. An included attribute sibling that is not
					// simple makes this throw.
					attributes = writeAttributeFields(xmlFields, options, typeSystemHolder);
				}
			} else {
				throw new XMLDataSourceGenerateSchemaException("Empty or unsupported Fields");
			}
		}
		
		processParentElement(options, typeSystemHolder, element, elementType, textBuff, children, attributes);
		return element;
	}

	/**
	 * Unwraps lists of lists recursively until the element type is simple or schema, reusing the
	 * outer field's name at each level. A list of lists of strings therefore yields one element
	 * named after the field, typed from the innermost simple type's name; the caller then marks it
	 * unbounded.
	 */
	private Object writeListTypeField(XMLField xmlField, ListFieldType listField, Inst2XsdOptions options, TypeSystemHolder typeSystemHolder) throws XMLDataSourceGenerateSchemaException {
		if (listField.getFieldType() instanceof SimpleFieldType) {
			return writeLeafElement(xmlField.getName(), xmlField.isNillable(), listField.getFieldType().getName(), options, typeSystemHolder);
		} else if (listField.getFieldType() instanceof SchemaFieldType) {
			SchemaFieldType xmlSchemaField = (SchemaFieldType)listField.getFieldType();
			return writeSchemaTypeField(xmlField, xmlSchemaField, options, typeSystemHolder);
		} else if (listField.getFieldType() instanceof ListFieldType) {
			return writeListTypeField(xmlField, (ListFieldType)listField.getFieldType(), options, typeSystemHolder);
		}
		
		return listField;
	}
	
	private Element writeSimpleTypeFields(XMLField xmlField, Inst2XsdOptions options, TypeSystemHolder typeSystemHolder) throws XMLDataSourceGenerateSchemaException {
		return writeLeafElement(xmlField.getName(), xmlField.isNillable(), xmlField.getType(), options, typeSystemHolder);
	}
	
	/**
	 * Returns null when the name is null, empty or only whitespace. Otherwise it returns a local,
	 * optional element whose nillable flag follows the field and whose type is a named built-in
	 * type.
	 */
	private Element writeLeafElement(String elementName, boolean isNillable, String dataType, Inst2XsdOptions options, TypeSystemHolder typeSystemHolder) {
		if (elementName != null && elementName.trim().length() > 0 ) {

			Element element = new Element();
			element.setGlobal(false);
			QName name = new QName(elementName);
			element.setMinOccurs(0);
			element.setName(name);
			element.setNillable(isNillable);
			Type simpleContentType = Type.createNamedType(processSimpleContentType(dataType, options), Type.SIMPLE_TYPE_SIMPLE_CONTENT);
			element.setType(simpleContentType);
			return element;
		}
		return null;
	}
	
	/**
	 * The element created first is replaced by processElement's result, which already has
	 * minOccurs 0. An exception from processElement is rethrown as a new one carrying only its
	 * message.
	 */
	private Element writeSchemaTypeField(XMLField repeatingNode, SchemaFieldType xmlSchemaField, Inst2XsdOptions options, TypeSystemHolder typeSystemHolder) throws XMLDataSourceGenerateSchemaException {
		List<? extends Field> xmlFields = xmlSchemaField.getHierarchicalFields();
		Element element = new Element();
		element.setMinOccurs(0);
		try {
			element = processElement(repeatingNode, xmlFields, options, typeSystemHolder);
		} catch (XMLDataSourceGenerateSchemaException e) {
			throw new XMLDataSourceGenerateSchemaException(e.getMessage());
		}
		return element;
	}
	
	/**
	 * Adds one optional attribute for each included attribute field, in list order, and throws if
	 * such a field is not simple. Every entry is cast to XMLField, including fields that are not
	 * attributes.
	 */
	private List<Attribute> writeAttributeFields(List<? extends Field> xmlFields, Inst2XsdOptions options, TypeSystemHolder typeSystemHolder) throws XMLDataSourceGenerateSchemaException {
		List<Attribute> attributeList = new ArrayList<Attribute>();
		for (Field field : xmlFields ) {
			XMLField xmlField = (XMLField)field;
			if (xmlField.isInclude() && xmlField.isAttribute()) {
				if (xmlField.isSimpleField()) {
					QName attributeName = new QName(xmlField.getName());
					attributeList.add(processAttribute(attributeName, options, xmlField.getType(), typeSystemHolder));
				} else {
					throw new XMLDataSourceGenerateSchemaException("Complex or List field type can't be a XML Attribue.");
				}
			}
		}
		return attributeList;
	}
	
	private Element createRootElement() {
		Element rootElement = new Element();
        rootElement.setGlobal(true);
        rootElement.setName(new QName(rootNode));
        return rootElement;
	}
	
	/**
	 * Maps a field type name to a built-in XML Schema type QName by exact, case-sensitive match.
	 * For example, "integer" gives xs:int and "bigdecimal" gives xs:decimal, while "Integer" or
	 * any unknown name falls back to xs:string. dataType must not be null because equals is called
	 * on it, and options is not read.
	 */
	private QName processSimpleContentType(String dataType, Inst2XsdOptions options) {
		if (dataType.equals("boolean")) {
			return XmlBoolean.type.getName();
		} else if (dataType.equals("double")) {
			return XmlDouble.type.getName();
		} else if (dataType.equals("float")) {
			return XmlFloat.type.getName();
		} else if (dataType.equals("integer")) {
			return XmlInt.type.getName();
		} else if (dataType.equals("long")) {
			return XmlLong.type.getName();
		} else if (dataType.equals("bigdecimal")) {
			return XmlDecimal.type.getName();
		} else if (dataType.equals(TypeConstant.DATE)) {
			return XmlDate.type.getName();
		} else if (dataType.equals(TypeConstant.DATETIME)) {
			return XmlDateTime.type.getName();
		} else if (dataType.equals(TypeConstant.TIME)) {
			return XmlTime.type.getName();
		} else {	
			return XmlString.type.getName();
		}
	}
	
	/**
	 * Attributes are always optional and are typed by the same mapping as leaf elements.
	 */
	private Attribute processAttribute(QName attributeName, Inst2XsdOptions options, String dataType, TypeSystemHolder typeSystemHolder) {
		Attribute attribute = new Attribute();
		attribute.setName(attributeName);
		attribute.setOptional(true);
		Type simpleContentType = Type.createNamedType(processSimpleContentType(dataType, options), Type.SIMPLE_TYPE_SIMPLE_CONTENT);
		attribute.setType(simpleContentType);
		return attribute;
	}
	
	private void processParentElement(Inst2XsdOptions options, TypeSystemHolder typeSystemHolder, Element element, 
			Type elementType, StringBuffer textBuff, List<Element> children, List<Attribute> attributes) {
		// Collapsing means text made only of spaces or line breaks counts as empty.
		String collapsedText = XmlWhitespace.collapse(textBuff.toString(), XmlWhitespace.WS_COLLAPSE);
		// With children, the type is mixed if any real text remains and complex otherwise. The
		// inherited helpers then add the children and attributes, using the element's namespace
		// URI, which is empty for these unqualified names.
		if (children.size() > 0) {
			if (collapsedText.length() > 0) {
				elementType.setContentType(Type.COMPLEX_TYPE_MIXED_CONTENT);
			} else {
				elementType.setContentType(Type.COMPLEX_TYPE_COMPLEX_CONTENT);
			}

			if (children != null) {
				processElementsInComplexType(elementType, children, element.getName().getNamespaceURI(), typeSystemHolder, options);
			}
			processAttributesInComplexType(elementType, attributes);
		} else {
			// Without children, an empty XmlObject using the default namespace supplies a cursor
			// for the inherited three-argument processSimpleContentType. The cursor is disposed
			// once the type is set.
			XmlOptions xmlOptions = new XmlOptions();
			xmlOptions.setUseDefaultNamespace();
			XmlObject xmlObject = XmlObject.Factory.newInstance(xmlOptions);
			XmlCursor xcForNamespaces = xmlObject.newCursor();
			xcForNamespaces.toParent();
			// Attributes without child elements give a complex type with simple content that
			// extends the type inferred from the text, plus the attributes.
			if (attributes.size() > 0) {
				elementType.setContentType(Type.COMPLEX_TYPE_SIMPLE_CONTENT);
				Type extendedType = Type.createNamedType(processSimpleContentType(textBuff.toString(), options, xcForNamespaces), Type.SIMPLE_TYPE_SIMPLE_CONTENT);
				elementType.setExtensionType(extendedType);
				processAttributesInComplexType(elementType, attributes);
			} else {
				// With neither children nor attributes, the type becomes a simple type named after
				// the inferred text type and gets one enumeration value. A string type keeps the
				// raw text; other types use the collapsed text.
				elementType.setContentType(Type.SIMPLE_TYPE_SIMPLE_CONTENT);
				elementType.setName(processSimpleContentType(textBuff.toString(), options, xcForNamespaces));
				String enumValue = XmlString.type.getName().equals(elementType.getName()) ? textBuff.toString() : collapsedText;
				elementType.addEnumerationValue(enumValue, xcForNamespaces);
			}
			
			xcForNamespaces.dispose();
		}
		
		// Runs for every element only after its type is complete, so the inherited check sees the
		// final content type.
		checkIfReferenceToGlobalTypeIsNeeded(element, typeSystemHolder, options);
	}
}
