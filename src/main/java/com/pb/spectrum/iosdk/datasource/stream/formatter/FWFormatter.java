/*
 * Lays each record out as one fixed-width line: format first turns the values into strings through
 * convertData, while formatHeaders passes the field names straight through, and formatData then
 * copies each string into a recordLength-sized buffer prefilled with padChar, at that field's
 * start position. Gaps and short values therefore stay padded.
 */
package com.pb.spectrum.iosdk.datasource.stream.formatter;

import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;

import java.util.Arrays;
import java.util.List;

public class FWFormatter extends AbstractFormatter {

	protected char padChar = ' ';

	protected List<Integer> startPosition = null;
	protected List<Integer> length = null;
	protected int recordLength;

	public FWFormatter(List<Integer> startPosition, List<Integer> length,
			int recordLength, List<TypeConverter> typeConverters) {
		super(typeConverters);
		this.startPosition = startPosition;
		this.length = length;
		this.recordLength = recordLength;
	}

	@Override
	public String formatHeaders(List<String> fieldNames)
			throws RecordFormatException {
		return formatData(fieldNames);
	}

	@Override
	public String format(List data) throws RecordFormatException {
		try {
			List<String> convertedData = convertData(data);
			return formatData(convertedData);
		} catch (TypeConverterException e) {
			throw new RecordFormatException(e);
		}

	}

	protected String formatData(List<String> convertedData) {
		char[] buffer = new char[recordLength];
		Arrays.fill(buffer, padChar);
		for (int j = 0; j < convertedData.size(); j++) {
			String value = convertedData.get(j);
			if (value != null) {
				// Values longer than the field are cut to its length, e.g. "ABCDE" in a field at
				// start 2 with length 3 fills buffer indexes 2 to 4 with "ABC"; start plus length
				// must fit within recordLength or getChars throws.
				value.getChars(0, Math.min(value.length(), length.get(j)),
						buffer, startPosition.get(j));
			}
		}
		return new String(buffer);
	}

}
