/*
 * JUnit tests of delimited text in both directions: CSVFormatter turns value lists into lines, and
 * CSVParser splits lines back into values. Each test builds its own formatter or parser and
 * compares the result with a fixed expectation. The parser tests pass no type converters, so
 * AbstractParser.convert returns every value unchanged as a String or null. Cases cover double and
 * single quote qualifiers, no qualifier given as '\0', empty quoted values, and empty unquoted
 * fields, which the parser returns as null rather than as an empty string.
 */
package com.pb.spectrum.iosdk.datasource.stream.parser;

import com.pb.spectrum.iosdk.datasource.RecordParseException;
import com.pb.spectrum.iosdk.datasource.stream.formatter.CSVFormatter;
import com.pb.spectrum.iosdk.datasource.stream.formatter.RecordFormatException;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class TestCSVParser {     
  
  /**
   * Test formatting string "A","B","C", field delimiter "|", and quote char '"'
   * @throws RecordFormatException 
   */
  @Test
  public void testFormatABCBarDoubleQuote() throws RecordFormatException { 
    // Arguments are delimiter, quote character, one boolean per column and a converter list; the
    // expected string below has every value quoted, with '|' between them.
    CSVFormatter csvFormatter = new CSVFormatter(
                                                  '|', 
                                                  '"', 
                                                  (new boolean[]{true, true, true}), 
                                                  Collections.EMPTY_LIST
                                                ); 
                                                                
    List input = Arrays.asList("A", "B", "C");
    String actual = csvFormatter.format(input);
    String expected = "\"A\"|\"B\"|\"C\"";
    Assert.assertEquals(expected, actual); 
  }
  
  /** 
   * Test formatting string "A","","C", field delimiter "|", and quote char '\''
   * @throws RecordFormatException 
   */
  @Test
  public void testFormatAEmptyCBarSingleQuote() throws RecordFormatException { 
    CSVFormatter csvFormatter = new CSVFormatter(
                                                  '|', 
                                                  '\'', 
                                                  (new boolean[]{true, true, true}), 
                                                  Collections.EMPTY_LIST
                                                );
    List input = Arrays.asList("A", "", "C");
    String actual = csvFormatter.format(input);
    // An empty string is still written as a quoted pair, which keeps it apart from a null field;
    // on parsing, '' comes back as the empty string and an empty field comes back as null.
    String expected = "'A'|''|'C'";
    Assert.assertEquals(expected, actual);
    
  }
  
  /**
  * Test formatting string null,"B","C", field delimiter "," and no quote char
  * @throws RecordFormatException 
  */ 
  @Test
  public void testFormatNullBCCommaNone() throws RecordFormatException { 
    CSVFormatter csvFormatter = new CSVFormatter(
                                                  ',', 
                                                  '\0', 
                                                  (new boolean[]{true, true, true}), 
                                                  Collections.EMPTY_LIST
                                                );
    List input = Arrays.asList((String)null, "B", "C");
    String actual = csvFormatter.format(input);
    // The null first value becomes an empty field, so the line starts with the delimiter; with
    // '\0' as the quote character no value is wrapped.
    String expected = ",B,C";
    Assert.assertEquals(expected, actual);
  }
  
  /** 
   * Test parsing string "A","B","C", field delimiter "|", and quote char '"'
   * @throws RecordParseException 
   */
  @Test
  public void testParseABCBarDoubleQuote() throws RecordParseException { 
    // Constructor order is delimiter, qualifier, converters; the char literal is autoboxed to the
    // Character delimiter parameter.
    CSVParser csvParser = new CSVParser(
                                          '|', 
                                          '"', 
                                          Collections.EMPTY_LIST
                                        );
    
    // Each '"' toggles the inside-qualifier flag, so only the '|' at index 3 and index 7 count as
    // delimiters. The end index 11 is appended, which gives three slices "A", "B" and "C" that
    // trimTextQualifier strips to A, B and C.
    String input = "\"A\"|\"B\"|\"C\"";
    List<Serializable> actual = csvParser.parse(input);
    String[] expected = new String[]{"A", "B", "C"};
    
    // Arrays.equals compares element by element and treats two nulls as equal, so null
    // expectations in later tests match null parser values; on failure the message prints both
    // arrays.
    Assert.assertTrue("\n" +
                      "Expected: " + Arrays.toString(expected) + "\n" +
                      "Actual: " + Arrays.toString(actual.toArray()), 
                      Arrays.equals(expected, actual.toArray()));  
   }
  
  /**
   * Test parsing string "A","","C", field delimiter "|", and quote char '\''
   * @throws RecordParseException 
   */
  @Test
  public void testParseAEmptyCBarSingleQuote() throws RecordParseException { 
    CSVParser csvParser = new CSVParser(
                                          '|', 
                                          '\'', 
                                          Collections.EMPTY_LIST
                                       );
    
    // Delimiters fall at 3, 6 and the end at 10. The middle slice is '' at indexes 4 to 5.
    // trimTextQualifier moves start to 1 and end to 1, so it returns the empty string, not null.
    String input = "'A'|''|'C'";
    List<Serializable> actual = csvParser.parse(input);
    String[] expected = new String[]{"A", "", "C"};
    
    Assert.assertTrue("\n" +
                      "Expected: " + Arrays.toString(expected) + "\n" +
                      "Actual: " + Arrays.toString(actual.toArray()), 
                      Arrays.equals(expected, actual.toArray())); 
  }
  
  /**
   * Test parsing string "A",null,"C", field delimiter "|", and quote char '"'
   * @throws RecordParseException 
   */
  @Test
  public void testParseANullCBarDoubleQuote() throws RecordParseException { 
    CSVParser csvParser = new CSVParser(
                                          '|', 
                                          '"', 
                                          Collections.EMPTY_LIST
                                       );
    // Delimiters fall at 3, 4 and the end at 8. For the middle entry next equals lastIndex + 1, so
    // no slice is taken and value stays null, which convert passes through.
    String input = "\"A\"||\"C\"";
    List<Serializable> actual = csvParser.parse(input);
    String[] expected = new String[]{"A", null, "C"};
    
    Assert.assertTrue("\n" +
                      "Expected: " + Arrays.toString(expected) + "\n" +
                      "Actual: " + Arrays.toString(actual.toArray()), 
                      Arrays.equals(expected, actual.toArray())); 
  }
  
  /**
   * Test parsing string null,"B","C", field delimiter "|", and quote char '"'
   * @throws RecordParseException 
   */
  @Test
  public void testParseNullBCCommaDoubleQuote() throws RecordParseException { 
    CSVParser csvParser = new CSVParser(
                                          '|', 
                                          '"', 
                                          Collections.EMPTY_LIST
                                       );
    // The delimiter at index 0 gives the first entry lastIndex -1 and next 0, which matches
    // neither slicing condition, so the first value is null.
    String input = "|\"B\"|\"C\"";
    List<Serializable> actual = csvParser.parse(input);
    String[] expected = new String[]{null, "B", "C"};
    
    Assert.assertTrue("\n" +
                      "Expected: " + Arrays.toString(expected) + "\n" +
                      "Actual: " + Arrays.toString(actual.toArray()), 
                      Arrays.equals(expected, actual.toArray()));
  }
  
  /**
   * Test parsing string null,"B","C", field delimiter ",", and no quote char
   * @throws RecordParseException 
   */
  @Test
  public void testParseNullBCCommaNone() throws RecordParseException { 
    CSVParser csvParser = new CSVParser(
                                          ',', 
                                          '\0', 
                                          Collections.EMPTY_LIST
                                       );
    // With textQualifier '\0' both qualifier branches in parse are skipped, so B and C come back
    // without any trimming.
    String input = ",B,C";
    List<Serializable> actual = csvParser.parse(input);
    String[] expected = new String[]{null, "B", "C"};
    
    Assert.assertTrue("\n" +
                      "Expected: " + Arrays.toString(expected) + "\n" +
                      "Actual: " + Arrays.toString(actual.toArray()), 
                      Arrays.equals(expected, actual.toArray()));
  }
  
  /**
   * Test parsing string null,null,null, field delimiter ",", and no quote char
   * @throws RecordParseException 
   */
  @Test
  public void testParseNullNullNullCommaNone() throws RecordParseException { 
    CSVParser csvParser = new CSVParser(
                                          ',', 
                                          '\0', 
                                          Collections.EMPTY_LIST
                                       );
    // The delimiter indexes are 0 and 1, plus the end index 2. Every entry spans nothing, so three
    // nulls come back; the trailing delimiter still produces a final field.
    String input = ",,";
    List<Serializable> actual = csvParser.parse(input);
    String[] expected = new String[]{null, null, null};
    
    Assert.assertTrue("\n" +
                      "Expected: " + Arrays.toString(expected) + "\n" +
                      "Actual: " + Arrays.toString(actual.toArray()), 
                      Arrays.equals(expected, actual.toArray()));
  }
}
