/*
 * Describes one filter test: a field, a comparison operator, a string value and a trim flag; the
 * class is serializable and bound to XML by JAXB. ExprOperator gives each operator two spellings,
 * a text form such as "lt" and a symbol such as "<", while the two null tests use "is null" and
 * "is not null" for both. equals compares field name, operator, trim and value, and hashCode uses
 * the field name alone, so equal expressions share a hash.
 */
package com.pb.spectrum.iosdk.datasource.hdfs;

import com.pb.spectrum.iosdk.datasource.Field;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "FilterExpression")
public class FilterExpression implements Serializable {
	
	private ExprOperator exprOperator;
	private String value;
	/**
	 * A Boolean rather than a boolean: every constructor sets it, but setTrim(null) would make
	 * equals throw NullPointerException.
	 */
	private Boolean trim;
	private Field field;
	
	public FilterExpression(){
		setExprOperator(null);
		setValue(null);
		setTrim(false);
		setField(null);
	}
	
	
	
	public enum ExprOperator { 
		NULL("is null", "is null"),
		NOTNULL("is not null", "is not null"), 
		LESSTHAN("lt", "<"), 
		LESSTHANEQUALTO("lte", "<="), 
		GREATERTHAN("gt", ">"), 
		GREATERTHANEQUALTO("gte", ">="), 
		EQUALTO("eq", "=="), 
		NOTEQUALTO("neq", "!=");

		private String txtSign, numSign;

		ExprOperator(String txtSign, String numSign) {
			setTxtSign(txtSign);
			setNumSign(numSign);
		}

		public String getTxtSign() {
			return txtSign;
		}

		/**
		 * These setters change the enum constant itself, so a new sign is seen by every user of
		 * that constant in the JVM.
		 */
		public void setTxtSign(String txtSign) {
			this.txtSign = txtSign;
		}

		public String getNumSign() {
			return numSign;
		}

		public void setNumSign(String numSign) {
			this.numSign = numSign;
		}

	}

	public FilterExpression(Field field, ExprOperator operand, String value) {
		setField(field);
		setExprOperator(operand);
		setValue(value);
		setTrim(false);
	}
	
	public FilterExpression(Field field, ExprOperator operand, String value, boolean trim) {
		setField(field);
		setExprOperator(operand);
		setValue(value);
		setTrim(trim);
	}

	public String getValue() {
		return value;
	}

	/**
	 * Needs a non-null field; a null field throws NullPointerException here and in equals.
	 */
	@Override
	public int hashCode() {		
		return getField().getName().hashCode();		
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof FilterExpression) {
			if ((getField().getName().equals(((FilterExpression)(obj)).getField().getName())) &&
					(getExprOperator().equals(((FilterExpression)(obj)).getExprOperator())) &&
					(isTrim().equals(((FilterExpression)(obj)).isTrim())) &&
					Objects.equals(getValue(), ((FilterExpression)(obj)).getValue()))
				return true;
		}			
		return false;
	}
	
	public Boolean isTrim() {
		return trim;
	}

	public Field getField() {
		return field;
	}

	public void setField(Field field) {
		this.field = field;
	}

	
	public void setTrim(Boolean trim) {
		this.trim = trim;
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	public ExprOperator getExprOperator() {
		return exprOperator;
	}

	public void setExprOperator(ExprOperator exprOperator) {
		this.exprOperator = exprOperator;
	}
}
