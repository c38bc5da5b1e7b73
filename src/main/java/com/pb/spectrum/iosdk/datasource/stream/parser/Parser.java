package com.pb.spectrum.iosdk.datasource.stream.parser;

import com.pb.spectrum.iosdk.datasource.RecordParseException;

import java.io.Serializable;
import java.util.List;

/**
 * {@code Parser} methods for parsing data into a list of values.
 * 
 * 
 */
public interface Parser {

	/**
	 * Parse the string into Serializable data
	 * 
	 * @param data
	 * @return List<Serializable>
	 * @throws RecordParseException
	 */
	public abstract List<Serializable> parse(String data) throws RecordParseException;

}
