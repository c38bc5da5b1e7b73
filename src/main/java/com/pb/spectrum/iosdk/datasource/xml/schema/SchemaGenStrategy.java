/*
 * Contract for turning a field list into XML Schema types inside a caller-supplied
 * TypeSystemHolder; failures surface as XMLDataSourceGenerateSchemaException.
 */
package com.pb.spectrum.iosdk.datasource.xml.schema;

import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;

import org.apache.xmlbeans.impl.inst2xsd.Inst2XsdOptions;
import org.apache.xmlbeans.impl.inst2xsd.util.TypeSystemHolder;

public interface SchemaGenStrategy {

	void createSchema(List<Field> fields, Inst2XsdOptions options, TypeSystemHolder typeSystemHolder) throws XMLDataSourceGenerateSchemaException;
}
