package com.pb.spectrum.iosdk.datasource.stream.parser;

import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;

import java.io.Serializable;
import java.util.List;

/**
 *
 * {@code AbstractParser} provides common functionality for implementers of {@link com.pb.spectrum.iosdk.datasource.stream.parser.Parser} and manages field level type
 * conversion.
 *
 */
public abstract class AbstractParser implements Parser {
	protected List<TypeConverter> typeConverters;

	protected AbstractParser(List<TypeConverter> typeConverters) {
		this.typeConverters = typeConverters;
	}
	
	/**
	 * Columns beyond the end of the converter list get null here, so their values stay strings
	 * instead of failing.
	 */
	private TypeConverter getConverter(int index) {
	    
	    if (index >= typeConverters.size()) {
	        return null;
	    }
	    
	    return typeConverters.get(index);
	}

	/***
	 * Convert string to appropriate Object of Type
	 * 
	 * @param index
	 *            position of value in list
	 * @param value
	 *            value to convert
	 * @return Object
	 * @throws TypeConverterException
	 */
	protected Serializable convert(int index, String value) throws TypeConverterException {
	    
	    TypeConverter converter = getConverter(index);

	    if (converter != null) {
	        // The converter also receives null values, for example an empty CSV span.
	        return converter.convert(value);
	    } 
	    
	    // With no converter, the raw string is returned unchanged, including null.
	    return value;
	}
}
