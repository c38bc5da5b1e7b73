/*
 * Produces fixed-width lines that end early instead of always spanning recordLength. With
 * trimTrailingSpaces, which defaults to true, it builds the full fixed-width record and strips its
 * trailing pad characters. Otherwise it cuts the line where the value of the rightmost-starting
 * non-null field ends, so spaces inside that value survive.
 */
package com.pb.spectrum.iosdk.datasource.stream.formatter;

import com.g1.dcg.stage.type.TypeConverter;

import java.util.Arrays;
import java.util.List;

public class LSFormatter extends FWFormatter  {

	private boolean trimTrailingSpaces = Boolean.TRUE;

	public LSFormatter(List<Integer> startPosition, List<Integer> length,
			int recordLength, List<TypeConverter> typeConverters) {
		super(startPosition, length, recordLength, typeConverters);
	}

	public LSFormatter(List<Integer> startPosition, List<Integer> length,
			int recordLength, List<TypeConverter> typeConverters, boolean trimTrailingSpaces) {
		this(startPosition, length, recordLength, typeConverters);
		this.trimTrailingSpaces = trimTrailingSpaces;
	}

	@Override
	public String formatHeaders(List<String> fieldNames)
			throws RecordFormatException {
		return super.formatHeaders(fieldNames);
	}

	@Override
	public String format(List data) throws RecordFormatException {
		return super.format(data);
	}

	@Override
	protected String formatData(List<String> convertedData) {
		String value = null;
		if (this.trimTrailingSpaces) {
			value = padString(super.formatData(convertedData));
		} else {
			value = formatDataWithTrailingSpace(convertedData);
		}
		return value;
	}

	private String padString(String s) {
		char[] charData = s.toCharArray();
		int i = s.length();
		// Walks back over trailing padChar characters; a record made only of padding becomes an
		// empty string.
		while (i > 0 && charData[i - 1] == this.padChar) {
			i--;
		}
		return s.substring(0, i);
	}

	private String formatDataWithTrailingSpace(List<String> convertedData) {
		char[] buffer = new char[recordLength];
		Arrays.fill(buffer, padChar);
		int dataSize = 0;
		int maxStartPosition = 0;
		for (int j = convertedData.size()-1; j >= 0; j--) {
			String value = convertedData.get(j);
			if (value != null) {
				int minDataSize = Math.min(value.length(), length.get(j));
				int dataStartPosition = startPosition.get(j);
				// Tracks the non-null field with the greatest start; walking backward with <=
				// means that among fields sharing that start, the lowest index decides the end.
				if (maxStartPosition <= dataStartPosition) {
					maxStartPosition = dataStartPosition;
					dataSize = dataStartPosition + minDataSize;
				}
				value.getChars(0, minDataSize, buffer, startPosition.get(j));
			}
		}
		// For fields at 0 and 5, both of length 5, holding "AB" and "C  ", dataSize is 5+3=8,
		// giving "AB   C  " where trimming would give "AB   C".
		return new String(buffer).substring(0, dataSize);
	}
}
