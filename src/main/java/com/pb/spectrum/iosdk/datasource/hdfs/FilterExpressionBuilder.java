/*
 * Groups FilterExpression objects into one condition joined by AND (ALL) or by OR (ANY), and
 * getSign returns that joining word. The no-argument constructor leaves the array null and picks
 * ALL.
 */
package com.pb.spectrum.iosdk.datasource.hdfs;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "FilterExpressionBuilder")
public class FilterExpressionBuilder implements Serializable  {

	private FilterExpression[] expression; 
	private ExpressionType expressionType;

	public enum ExpressionType {
		ALL("AND"), ANY("OR");
		private final String sign;

		ExpressionType(String sign) {
			this.sign = sign;
		}

		public String getSign() {
			return sign;
		}
	}
	
	public FilterExpressionBuilder(){
		setExpression(null);
		setExpressionType(ExpressionType.ALL);
	}
	
	/**
	 * With varargs Java builds a new array from separate arguments, but an array passed directly
	 * is stored as is, so later changes to it show here.
	 */
	public FilterExpressionBuilder(ExpressionType expressionType, FilterExpression ... expression) {
		setExpression(expression);
		setExpressionType(expressionType);
	}

	public ExpressionType getExpressionType() {
		return expressionType;
	}

	public FilterExpression[] getExpression() {
		return expression;
	}
	
	public void setExpression(FilterExpression[] expression) {
		this.expression = expression;
	}
	
	public void setExpressionType(ExpressionType expressionType) {
		this.expressionType = expressionType;
	}

}
