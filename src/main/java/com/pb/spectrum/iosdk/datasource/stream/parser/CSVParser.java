package com.pb.spectrum.iosdk.datasource.stream.parser;

import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;
import com.pb.spectrum.iosdk.datasource.RecordParseException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * {@code CSVParser} Parses a Character Delimited String and returns a list of
 * string values after removing field separator and text qualifiers if
 * present.
 *
 */

public class CSVParser extends AbstractParser implements Parser {

	/**
	 * A qualifier of '\0' disables quoting. The one-argument constructor leaves both the delimiter
	 * and the qualifier at '\0'.
	 */
	private char fieldDelimiter;
	private char textQualifier;

	public CSVParser(List<TypeConverter> typeConverter) {
		super(typeConverter);
	}

	public CSVParser(Character fieldDelimiter, char textQualifier, List<TypeConverter> typeConverters) {
		super(typeConverters);
		this.fieldDelimiter = fieldDelimiter;
		this.textQualifier = textQualifier;
	}

	public void setFieldDelimiters(char fieldDelimiter) {
		this.fieldDelimiter = fieldDelimiter;
	}

	public char getFieldDelimiter() {
		return fieldDelimiter;
	}

	public void setTextQualifier(Character textQualifier) {
		this.textQualifier = textQualifier;
	}

	public char getTextQualifier() {
		return textQualifier;
	}

	@Override
	public List<Serializable> parse(String data) throws RecordParseException {

		try {
			// data must not be null.
			char[] text = data.toCharArray();

			List<Integer> delimiterIndexes = new ArrayList<Integer>();

			boolean bInsideTextQualifier = false;

            int i;
			for(i = 0; i < text.length; i++) {
                // Each qualifier toggles quoted state, and delimiters inside quotes are kept as
                // text. A doubled qualifier toggles twice, so the state ends where it began.
                if ((text[i] == textQualifier) && (textQualifier != '\0')) {
                    bInsideTextQualifier = !bInsideTextQualifier;
                } else if ((text[i] == fieldDelimiter) && !bInsideTextQualifier) {
                    delimiterIndexes.add(i);
                }
			}

			// Add an index at the end of record
			delimiterIndexes.add(i);			
			List<Serializable> values = new ArrayList<Serializable>(delimiterIndexes.size());

			// Each value is the span between consecutive indexes, and an empty span leaves value
			// null. Example: "A,,C" gives indexes [1,2,4] and values "A", null, "C"; "" gives
			// [null].
			int j = 0;
			int lastIndex = -1;
			for (Integer next : delimiterIndexes) {
				String value = null;
				if (lastIndex == -1 && next != 0) {
					value = new String(text, 0, next);
				}
				if (lastIndex != -1 && next != lastIndex + 1) {
					value = new String(text, lastIndex + 1, next - (lastIndex + 1));
				}
				// Trimming removes one qualifier at each end, then doubled qualifiers become
				// single: "a""b" becomes a""b, then a"b.
				if (textQualifier != 0 && value != null) {
					value = trimTextQualifier(value.toCharArray(), textQualifier)
							.replace(String.valueOf(new char[] {textQualifier, textQualifier}), String.valueOf(textQualifier));
				}
				
				// j is the column position and selects that column's converter.
				Serializable convertedValue = convert(j++, value);
				       
				values.add(convertedValue);
				lastIndex = next;
			}
			return values;
		} catch (TypeConverterException e) {
			// A conversion failure is reported together with the whole raw line.
			throw new RecordParseException(e.getMessage(), data);
		}

	}

	/**
	 * Trims leading and trailing spaces and tabs, and strips one text
	 * qualifier found at each end after that whitespace.
	 * 
	 * @param s
	 * @param textQualifier
	 * @return the trimmed value, or null if s is null
	 */
	public static String trimTextQualifier(char[] s, char textQualifier) {
		if (s == null) {
			return null;
		}

		int start = 0;
		int end = s.length;

		// remove leading whitespace until text qualifier
		for (; start < end; ++start) {
			char c = s[start];
			if (c == textQualifier) {
				// skip the text qualifier and get out
				++start;
				break;
			}
			// trim whitespace until text qualifier
			if (c != ' ' && c != '\t') {
				break;
			}
		}
		// remove trailing whitespace until text qualifier
		for (; start < end; --end) {
			char c = s[end - 1];
			if (c == textQualifier) {
				// skip the text qualifier and get out
				--end;
				break;
			}
			// trim whitespace until text qualifier
			if (c != ' ' && c != '\t') {
				break;
			}
		}

		// An all-whitespace value, a lone qualifier, or an empty pair such as '' all yield ""
		// rather than null.
		if (start < end) {
			return new String(s, start, end - start);
		}
		return "";
	}
}
