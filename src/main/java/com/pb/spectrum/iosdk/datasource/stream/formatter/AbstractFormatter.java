package com.pb.spectrum.iosdk.datasource.stream.formatter;

import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class AbstractFormatter.
 */
public abstract class AbstractFormatter implements Formatter {
	
	/** The type converters. */
	private List<TypeConverter> typeConverters;
	
	/**
	 * Instantiates a new abstract formatter.
	 *
	 * @param typeConverters the type converters
	 */
	protected AbstractFormatter(List<TypeConverter> typeConverters) {
		this.typeConverters = typeConverters;
	}
	
	/**
	 * Convert.
	 *
	 * @param index the index
	 * @param value the value
	 * @return the string
	 * @throws TypeConverterException the type converter exception
	 */
	protected String convert(int index, Serializable value)
			throws TypeConverterException {
		// Converters are matched to values by position. An empty list means every value is passed
		// through by a cast instead, so a non-empty list needs an entry for every index that
		// convertData visits.
		if (typeConverters.size() > 0) {
			TypeConverter converter = typeConverters.get(index);
			return (String) converter.convert(value);
		} else {
			// Without converters the value is expected to already be a String
			return (String) value;
		}
	}

	/**
	 * Convert data.
	 *
	 * @param data the data
	 * @return the list
	 * @throws TypeConverterException the type converter exception
	 */
	protected List<String> convertData(List data)
			throws TypeConverterException {
		// A null row gives null rather than an empty list, and formatters pass that on unchanged.
		if (data == null)
			return null;
		List<String> convertedData = new ArrayList<String>();
		for (int i = 0; i < data.size(); i++) {

			Object value = data.get(i);
			// Each element must be Serializable or null. Any other type fails here with a
			// ClassCastException before its converter is called.
			String converted = convert(i, (Serializable) value);
			convertedData.add(converted);
		}
		return convertedData;
	}
}
