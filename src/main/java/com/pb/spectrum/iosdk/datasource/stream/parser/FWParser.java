package com.pb.spectrum.iosdk.datasource.stream.parser;

import com.g1.dcg.stage.type.TypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;
import com.pb.spectrum.iosdk.datasource.RecordParseException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * FWParser take an composite String and parses it by fixed width offsets.
 */
public class FWParser extends AbstractParser implements Parser {
  /*
   * Default pad character.
   */
  public static final char DEFAULT_PAD_CHAR = ' ';

  /**
   * Parallel lists: entry j holds the 0-based start offset and the length of column j.
   */
  private List<Integer> startPosition = null;
  private List<Integer> length = null;
  
	/***
	 * Constructor that takes two List of Integer and a List of
	 * <code>TypeConverter</code>. startPositions and lengths must be the same
	 * size.
	 * 
	 * @param startPositions
	 *            list of starting positions for each value in fixed width field
	 * 
	 * @param lengths
	 *            list of lengths for each value in fixed width field
	 * 
	 * @param typeConverters
	 *            list of <code>TypeConverter</code>s
	 */
  public FWParser(List<Integer> startPositions, List<Integer> lengths, List<TypeConverter> typeConverters) {
    super(typeConverters);
    // The two lists must have the same size; this is checked only here.
    if (startPositions.size() != lengths.size()) {
      throw new IllegalArgumentException("startPositions[" + startPositions.size() + "] and lengths[" + lengths.size()
          + "] must have same number of values");
    }
    startPosition = startPositions;
    length = lengths;
  }

 /* (non-Javadoc)
 * @see com.pb.spectrum.iosdk.datasource.stream.parser.Parser#parse(java.lang.String)
 */
@Override
public List<Serializable> parse(String data) throws RecordParseException {
    List<Serializable> parsedStrings = new ArrayList<Serializable>();

    // A null record gives a null list, not an empty one.
    if (data == null) {
      parsedStrings = null;
    } else if (startPosition.size() == 0) {
      try{
        Serializable converted = convert(0, data);
        parsedStrings.add(converted);
      } catch (TypeConverterException e) {
        throw new RecordParseException(e.getMessage(), data);
      }
    } else {
    	try {
	      int buflen = data.length();
	      for (int j = 0; j < startPosition.size(); j++) {
	        int startpos = startPosition.get(j);
	        // A column starting at or past the end of the line becomes null. One running past the
	        // end is cut short: length 10, start 8, width 5 gives substring(8,10), 2 characters.
	        if (startpos < buflen) {
	          int fieldLength = length.get(j);
	          // A width of zero or less means up to the end of the line, since min(start + buflen,
	          // buflen) is buflen.
	          fieldLength = (fieldLength > 0 ? fieldLength : buflen);
	          String value =  data.substring(startpos, Math.min(startpos + fieldLength, buflen));
	          Serializable converted = convert(j,value);
	          parsedStrings.add(converted);
	        } else {
        	  parsedStrings.add(null);
	        }
	      }
    	} catch (Exception e) {
    		// Any failure, including a negative start offset that makes substring throw, is
    		// reported as RecordParseException with the raw line.
    		throw new RecordParseException(e.getMessage(), data);
    	}
    }

    return parsedStrings;

  }
}
