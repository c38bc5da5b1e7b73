package com.pb.spectrum.iosdk.datasource.stream.xml;

import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.FieldTypeFactory;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalField;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.ListFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SchemaFieldType;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.SimpleFieldType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents essential data for an xml data source writer configuration field
 */
@XmlRootElement
@XmlType(name="xmlField")
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLField extends HierarchicalField {
	/**
	 * Fixed so that instances serialized earlier still deserialize. Changing it breaks that.
	 */
	private static final long serialVersionUID = 1L;
	private boolean include;
	private String sourceName;
	private boolean isAttribute;
	private boolean isNillable;
	private String prefix;
	
	/**
	 * Needed by JAXB and Jackson to create instances.
	 */
	public XMLField() {
		
	}
	/**
	 * @param name name for the field
	 * @param sourceName source name for the field
	 */
	public XMLField(String name, String sourceName) {
		// Leaves include, isAttribute and isNillable false, and prefix null.
		this(name, sourceName, false);
	}
	
	/**
	 * 
	 * @param name name for the field
	 * @param sourceName source name for the field
	 * @param include boolean value to idenitfy whether the field is to be included or not
	 */
	public XMLField(String name, String sourceName, boolean include) {
		this(name, sourceName, include, false);
	}
	
	/**
	 * 
	 * @param name name for the field
	 * @param sourceName source name for the field
	 * @param include boolean value to idenitfy whether the field is to be included or not
	 * @param isAttribute indicates if the field defined is an xml attribute
	 */
	public XMLField(String name, String sourceName, boolean include, boolean isAttribute) {
		// isNillable stays false and prefix stays null.
		super(name);
		setSourceName(sourceName);
		this.include = include;
		this.isAttribute = isAttribute;
	}
	/**
	 * 
	 * @param name name for the field
	 * @param sourceName source name for the field
	 * @param include boolean value to idenitfy whether the field is to be included or not
	 * @param isAttribute indicates if the field defined is an xml attribute
	 * @param isNillable indicates if the field value can be NULL
	 */
	public XMLField(String name, String sourceName, boolean include, boolean isAttribute, boolean isNillable) {
		// Sets every flag directly instead of chaining. prefix still stays null.
		super(name);
		setSourceName(sourceName);
		this.include = include;
		this.isAttribute = isAttribute;
		this.isNillable = isNillable;
	}
	public boolean isInclude() {
		return include;
	}

	public void setInclude(boolean include) {
		this.include = include;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public boolean isAttribute() {
		return isAttribute;
	}

	public void setAttribute(boolean isAttribue) {
		this.isAttribute = isAttribue;
	}

	/**
	 * @return boolean for field being simple field
	 */
	public boolean  isSimpleField() {
		return isSimpleFieldType(getFieldType());
	}
	
	/**
	 * A list counts only when its element is itself simple, so a list of lists gives false. A null
	 * type also gives false.
	 */
	private boolean isSimpleFieldType(FieldType fieldType) {
		boolean flag = false;
		if(fieldType instanceof SimpleFieldType) {
			flag = true;
		}else if(fieldType instanceof ListFieldType && ((ListFieldType) fieldType).getFieldType() instanceof SimpleFieldType) {
			flag = true;
		}
		return flag;
	}
	
	/**
	 * @return boolean for field being list field
	 */
	public boolean  isListField() {
		return isListFieldType(getFieldType());
	}
	
	/**
	 * True for any list, whatever it holds, so a list field can also be simple or complex.
	 */
	private boolean isListFieldType(FieldType fieldType) {
		return fieldType instanceof ListFieldType;
	}
	
	
	/**
	 * @return boolean for field being schema field
	 */
	public boolean isSchemaField() {
		// True only for a direct schema type. A list of schemas is complex but not a schema field.
		return (getFieldType() instanceof SchemaFieldType) ? true : false;
	}
	
	/**
	 * @return boolean for field being either {@link SchemaFieldType} or list containing {@link SchemaFieldType} as the inner type. Field is considered complex in serialized forms such as JSON and XML
	 */
	public boolean  isComplexField() {
		return isSchemaFieldType(getFieldType());
	}
	
	/**
	 * @return the inner field type, if this it is a list field, return the inner field type.
	 */
	public FieldType getInnerFieldType() {
		 // Unwraps one level only. For a list of lists, the inner list type is returned.
		 if (isListField()) {
			return ((ListFieldType)getFieldType()).getFieldType();
		} else {
			return getFieldType();
		}
	}
	
	private boolean isSchemaFieldType(FieldType fieldType) {
		boolean flag = false;
		if(fieldType instanceof SchemaFieldType) {
			flag = true;
		}else if(fieldType instanceof ListFieldType && ((ListFieldType) fieldType).getFieldType() instanceof SchemaFieldType) {
			flag = true;
		}
		return flag;
	}
	
	public boolean isNillable() {
		return isNillable;
	}
	public void setNillable(boolean isNillable) {
		this.isNillable = isNillable;
	}
	
	public String getPrefix() {
		return prefix;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	
	@Override
	public XMLField copy() {
		// No constructor takes prefix, so it is set afterwards. The type goes through
		// FieldTypeFactory.copy rather than being passed as the same reference.
		XMLField xmlField = new XMLField(this.getName(), this.getSourceName(), this.isInclude(), this.isAttribute(), this.isNillable());
		xmlField.setPrefix(this.getPrefix());
		xmlField.setFieldType(FieldTypeFactory.copy(this.getFieldType()));
		return xmlField;
	}

}
