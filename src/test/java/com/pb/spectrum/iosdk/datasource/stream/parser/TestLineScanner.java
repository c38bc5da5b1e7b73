/*
 * Unit tests for a line scanner that reads one record per call from a Reader into a caller's
 * StringBuilder. Each test fills data with one or more copies of a sample line and wraps it in a
 * reader. It then configures a scanner with a separator, a maximum line length and a buffer size,
 * and checks what read returns. The tests expect read to put the line without its separator in the
 * builder and to return the characters consumed, including the separator. At end of input read
 * must return -1, and getTotalLines must count the lines seen. setUp builds a default scanner
 * before each test, and many tests replace it.
 */
package com.pb.spectrum.iosdk.datasource.stream.parser;

import com.pb.spectrum.iosdk.datasource.stream.scanner.LineScanner;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestLineScanner {
    /**
     * Every expected value strips lineSeparator.length() characters, so these tests tie the
     * default separator's length to what the scanner drops.
     */
    private String lineSeparator = LineScanner.DEFAULT_LINE_SEPARATOR;
    /**
     * In Java this literal is five characters: carriage return, backslash, 'p', backslash, 't'. It
     * serves as a multi-character separator.
     */
    private String customLineSeparator = "\r\\p\\t";
    private LineScanner scanner;
    private StringBuilder data;
    private String lineWithEOL;
    private String lineWithoutEOL;
    private String onlyEOL;
    private String shortLineWithEOL;
    private String lineWithCustomEOL;
    private String lineWithEOLRepeat;

    @Before
    public void setUp() throws Exception {
        lineWithEOL = "\"8/12/14\",12,224,false,true,false,2456882,350983,6727,\"August\",8,3,\"Tuesday\",2,33,2014" + lineSeparator;
        // This line is shorter than lineWithEOL. The malformed-record test uses its length as the
        // maximum, so full-length lines exceed it.
        shortLineWithEOL = "\"8/12/14\",12,224,false,true,false,2456882,350983,67274" + lineSeparator;
        lineWithCustomEOL = "\"8/12/14\",12,224,false,true,false,2456882,350983,6727,\"August\",8,3,\"Tuesday\",2,33,2014"+customLineSeparator;
        // A stray carriage return comes before the separator. Only the separator is stripped from
        // the expectation, so the carriage return must stay in the output.
        lineWithEOLRepeat = "\"8/12/14\",12,224,false,true,false,2456882,350983,67274\r" + lineSeparator;
        // The sample line is 86 characters long with no separator.
        lineWithoutEOL = "\"8/12/14\",12,224,false,true,false,2456882,350983,6727,\"August\",8,3,\"Tuesday\",2,33,2014";
        onlyEOL = lineSeparator;
        data = new StringBuilder();
        scanner = new LineScanner();
    }

    private Reader getReader( StringBuilder data ) {
        return new InputStreamReader( new ByteArrayInputStream(data.toString().getBytes()) );
    }

    private void readLineWithConfiguredBufferSize( int bufferSize ) {
        // The builder is cleared because setUp has already created it, and this helper must start
        // from exactly one line.
        data.setLength(0);
        data.append(lineWithEOL);
        int maxLineLength = data.length();
        // The maximum length equals the whole line including its separator. The empty separator
        // argument is expected to fall back to the default, because the assertions strip the
        // default separator.
        scanner = new LineScanner( "", maxLineLength, bufferSize );
        readSingleLineAndAssertResult();
    }

    private void readSingleLineAndAssertResult() {
        Reader reader = getReader( data );
        int charsRead = 0;
        try {
			StringBuilder dataOutput = new StringBuilder();
	        // A fresh reader is built from data on each call, so the scanner always starts at the
	        // first character.
	        charsRead = scanner.read(reader, dataOutput);
			Assert.assertNotNull("The data line read is not expected to be Null ",dataOutput );
			// The expected text is data minus its trailing separator. The count check below uses
			// the full length, because the separator is consumed but not returned.
			Assert.assertEquals( "Expected and actual data do not match", 
					data.substring( 0, data.length() - lineSeparator.length() ),
					dataOutput.toString() );
			Assert.assertEquals( "Expected and actual value for no. of characters read do not match", data.length(), charsRead );
		} catch (Exception e) {
			Assert.fail( e.getMessage() );
		}
    }

    private void readMultipleLinesAndAssertResult( String dataLine, String lineSeparator ) {
        int lineCount = 200;
        data.setLength(0);
        // Two hundred identical lines are appended, so each read must yield the same single line.
        for ( int i = 0; i < lineCount; i++ ) {
            data.append(dataLine);
        }

        Reader reader = getReader( data );
        int charsRead = 0;
        try {
			// One builder is reused for every call, and each result must equal one line. The
			// scanner must therefore replace the builder's contents rather than append to them.
			StringBuilder dataOutput = new StringBuilder();
	        while ( charsRead != -1 ) {
	        	charsRead = scanner.read( reader, dataOutput );
	        	if ( charsRead != -1 ) {
					Assert.assertNotNull("The data line read is not expected to be Null ",dataOutput );
					Assert.assertEquals( "Expected and actual data do not match", 
							dataLine.substring( 0, dataLine.length() - lineSeparator.length() ), 
							dataOutput.toString() );
					Assert.assertEquals( "Expected and actual value for no. of characters read do not match", dataLine.length(), charsRead );
	        	} else {
					// At -1 the scanner must have counted exactly 200 lines, one per copy.
					Assert.assertEquals( "Expected and actual value for no. of lines do not match", lineCount,  scanner.getTotalLines() );
	        	}
	        }
		} catch (Exception e) {
			Assert.fail( e.getMessage() );
		}
    }

    /**
     * The data uses a separator other than the one configured. The scanner is then expected to
     * find no line end and return the whole input as one record.
     */
    private void readMultipleLinesAndAssertNegativeResult( String dataLine, String lineSeparator ) {
        int lineCount = 200;
        data.setLength(0);
        for ( int i = 0; i < lineCount; i++ ) {
            data.append(dataLine);
        }

        Reader reader = getReader( data );
        int charsRead = 0;
        try {
			StringBuilder dataOutput = new StringBuilder();
	        while ( true ) {
	        	charsRead = scanner.read( reader, dataOutput );
	        	if ( charsRead != -1 ) {
					Assert.assertNotNull("The data line read is not expected to be Null ",dataOutput );
					// Only one record is expected before end of input, so the total line count
					// must be 1 on that call.
					Assert.assertEquals( "Expected and actual value for no. of lines do not match", 1L,  scanner.getTotalLines() );
					Assert.assertEquals( "Expected and actual data do not match", data.toString(), dataOutput.toString() );
					Assert.assertEquals( "Expected and actual value for no. of characters read do not match", data.length(), charsRead );
	        	} else {
	        		// Returning on -1 is the only normal exit from the loop.
	        		return;
	        	}
	        }
		} catch (Exception e) {
			Assert.fail( e.getMessage() );
		}
    }

    @Test
    public void testReadLineWithDefaultEOL() {
        data.append( lineWithEOL );
        readSingleLineAndAssertResult();
    }

    @Test
    public void testReadLineExceedingMaxLengthBeforeEOL() {
        data.setLength(0);
        // 3247 copies of the 86-character line give 279,242 characters with no separator, far
        // beyond the 32767 limit named in the message.
        for ( int i = 0; i < 3247; i++ ) {
            data.append( lineWithoutEOL );
        }
        Reader reader = getReader( data );
        int charsRead = 0;
        try {
			StringBuilder dataOutput = new StringBuilder();
	        charsRead = scanner.read(reader, dataOutput);
		} catch (Exception e) {
			Assert.assertNotNull( "Expected Record Parse exception is not received for record exceeding max length of : 32767", e );
		}
    }

    @Test
    public void testReadLineExceedingMaxLengthAtEOL() {
    	data.setLength(0);
        data.append(lineWithEOL);
        Reader reader = getReader( data );
        // lineWithCustomEOL is 91 characters long, so the limit here is 89.
        int maxLineLength = lineWithCustomEOL.length() - 2;
        scanner = new LineScanner("", maxLineLength);
        int charsRead = 0;
        try {
			StringBuilder dataOutput = new StringBuilder();
	        charsRead = scanner.read(reader, dataOutput);
		} catch (Exception e) {
			Assert.assertNotNull( "Expected Record Parse exception is not received for record exceeding max length of : 32767", e );
		}
    }

    @Test
    public void testReadLineWithNegativeMaxLineLengthConfiguration() {
        // A negative maximum must not break reading: the line is still expected back normally.
        int maxLength = -1;
        data.append( lineWithEOL );
        try {
            scanner = new LineScanner( lineSeparator, maxLength );
            readSingleLineAndAssertResult();
        } catch (Exception e) {
            Assert.fail( e.getMessage() );
        }
    }

    @Test
    public void testReadLineWithIllegalMaxLineLengthConfiguration() {
    	data.setLength(0);
        data.append( lineWithEOL );
        // 32867 is above the 32767 limit named in the messages. An IllegalArgumentException from
        // either the constructor or read counts as the expected result, and any other exception
        // fails.
        int maxLength = 32867;
        try {
            scanner = new LineScanner( lineSeparator, maxLength );
            Reader reader = getReader( data );
            int charsRead = 0;
			StringBuilder dataOutput = new StringBuilder();
	        charsRead = scanner.read(reader, dataOutput);
        } catch (Exception e) {
            if ( e instanceof IllegalArgumentException ) {
                Assert.assertNotNull( "Expected exception as MAX_LINE_LENGTH 32767 is exceeded ", e );
            } else {
                Assert.fail( "Expected Illegal Argument exception as MAX_LINE_LENGTH 32767 is exceeded " );
            }
        }
    }

    @Test
    public void testReadLineWithLegalMaxLineLengthConfiguration() {
        data.setLength(0);
        // Two hundred copies make 17,200 characters plus one separator. This stays under 32767,
        // and the maximum is set to exactly that length.
        for ( int i = 0; i < 200; i++ ) {
            data.append( lineWithoutEOL );
        }
        data.append(lineSeparator);
        int maxLength = data.length();
        try {
            scanner = new LineScanner( lineSeparator, maxLength );
            readSingleLineAndAssertResult();
        } catch (Exception e) {
            Assert.fail( e.getMessage() );
        }
    }

    @Test
    public void testReadLineWithEOLPatternafterEOL() {
        data.append( lineWithEOLRepeat );
        readSingleLineAndAssertResult();
    }

    @Test
    public void testReadLineWithCustomEOL() {
        scanner = new LineScanner( customLineSeparator );
        data.append(lineWithCustomEOL);
        Reader reader = getReader( data );
        int charsRead = 0;
        try {
			StringBuilder dataOutput = new StringBuilder();
	        charsRead = scanner.read(reader, dataOutput);
			Assert.assertNotNull("The data line read is not expected to be Null ",dataOutput );
			Assert.assertEquals( "Expected and actual data do not match", 
					data.substring( 0, data.length() - customLineSeparator.length() ),dataOutput.toString() );
			Assert.assertEquals( "Expected and actual value for no. of characters read do not match", data.length(), charsRead );
		} catch (Exception e) {
			Assert.fail( e.getMessage() );
		}
    }

    @Test
    public void testReadLineWithNullProvidedEOL() {
        // A null separator is expected to behave like the default, since the helper strips the
        // default separator.
        scanner = new LineScanner( null );
        data.append( lineWithEOL );
        readSingleLineAndAssertResult();
    }

    @Test
    public void testReadLineWithZeroLengthProvidedEOL() {
        scanner = new LineScanner("");
        data.append( lineWithEOL );
        readSingleLineAndAssertResult();
    }

    @Test
    public void testReadLineWithBufferSmallerThanLineSize() {
        // Buffer sizes of 1, the line length plus 10, the exact line length, the line length
        // without its separator, -1 and 0 all share one helper. Each must produce the same single
        // line.
        int bufferSize = 1;
        readLineWithConfiguredBufferSize( bufferSize );
    }

    @Test
    public void testReadLineWithBufferGreaterThanLineSize() {
        int bufferSize = lineWithEOL.length() + 10;
        readLineWithConfiguredBufferSize(bufferSize);
    }

    @Test
    public void testReadLineWithBufferEqualToLineSize() {
        int bufferSize = lineWithEOL.length();
        readLineWithConfiguredBufferSize(bufferSize);
    }

    @Test
    public void testReadLineWithBufferEqualToLineSizeWithoutEOL() {
        int bufferSize = lineWithEOL.length() - lineSeparator.length();
        readLineWithConfiguredBufferSize(bufferSize);
    }

    @Test
    public void testReadLineWithNegativeBufferSize() {
        int bufferSize = -1;
        readLineWithConfiguredBufferSize(bufferSize);
    }

    @Test
    public void testReadLineWithZeroBufferSize() {
        int bufferSize = 0;
        readLineWithConfiguredBufferSize( bufferSize );
    }

    @Test
    public void testReadEmptyLine() {
        data.setLength(0);
        // The input is only a separator, so the expected output is empty and the count equals the
        // separator's length.
        data.append(onlyEOL);
        int maxLineLength = 3;
        int bufferSize = 3;
        scanner = new LineScanner("", maxLineLength, bufferSize );
        readSingleLineAndAssertResult();
    }

    @Test
    public void testReadMultipleLinesUsingDefaultEOLAndBufferSize() {
        scanner = new LineScanner( "" );
        readMultipleLinesAndAssertResult( lineWithEOL, lineSeparator );
    }

    @Test
    public void testReadMultipleLinesDefaultEOLAndBufferSizeGreaterThanLineSize() {
        int bufferSize = lineWithEOL.length() + 10;
        int maxLineLength = lineWithEOL.length();
        scanner = new LineScanner("", maxLineLength, bufferSize );
        readMultipleLinesAndAssertResult( lineWithEOL, lineSeparator );
    }

    @Test
    public void testReadMultipleLinesDefaultEOLAndBufferSizeLesserThanLineSize() {
        // The buffer is ten characters shorter than a line, so each line needs more than one
        // buffer fill.
        int bufferSize = lineWithEOL.length() - 10;
        int maxLineLength = lineWithEOL.length();
        scanner = new LineScanner("", maxLineLength, bufferSize );
        readMultipleLinesAndAssertResult( lineWithEOL, lineSeparator );
    }

    @Test
    public void testReadMultipleLinesDefaultEOLAndBufferSizeEqualsLineSize() {
        int bufferSize = lineWithEOL.length();
        int maxLineLength = lineWithEOL.length();
        scanner = new LineScanner("", maxLineLength, bufferSize );
        readMultipleLinesAndAssertResult( lineWithEOL, lineSeparator );
    }

    @Test
    public void testReadMultipleLinesWithCustomEOL() {
        scanner = new LineScanner( customLineSeparator );
        readMultipleLinesAndAssertResult( lineWithCustomEOL, customLineSeparator );
    }

    @Test
    public void testReadMultipleLinesWithEOLinFileDifferentFromConfiguredEOL() {
        scanner = new LineScanner( "" );
        // An empty configured separator means the default, while the data ends each line with the
        // custom separator.
        readMultipleLinesAndAssertNegativeResult( lineWithCustomEOL, customLineSeparator );
    }

    @Test
    public void testReadMultipleLinesWithSomeMalformedRecords() {
        // Twenty full lines are followed by twenty short lines. The maximum equals the short
        // line's length, so each of the first twenty exceeds it.
        int lineCount = 20;
        data.setLength(0);
        for ( int i = 0; i < lineCount; i++ ) {
            data.append( lineWithEOL );
        }
        for ( int j = 0; j < lineCount; j++ ) {
            data.append(shortLineWithEOL);
        }

        scanner = new LineScanner( lineSeparator, shortLineWithEOL.length() );
        Reader reader = getReader( data );
        int charsRead = 0;
        int counter = 0;
		StringBuilder dataOutput = new StringBuilder();
        while ( true ) {
            try {
            	// counter counts calls to read, so calls 1 to 20 are the full-length lines where
            	// an exception is tolerated.
            	counter++;
		        charsRead = scanner.read(reader, dataOutput);
            } catch (Exception e) {
            	if ( counter <= lineCount ) {
            		Assert.assertNotNull( "Expected exception " + e.getMessage() + " for malformed record line no. " + counter + 1, e );
            	}
            }
	        // After an exception, charsRead keeps its previous value (0 on the first call), so
	        // this branch still runs. Content is checked only for calls past the twentieth.
	        if ( charsRead != -1 ) {
				Assert.assertNotNull("The data line read is not expected to be Null ",dataOutput );
	        	if ( counter > lineCount) {
					Assert.assertEquals( "Expected and actual data do not match", 
							shortLineWithEOL.substring( 0, shortLineWithEOL.length() - lineSeparator.length() ),
							dataOutput.toString() );
					Assert.assertEquals( "Expected and actual value for no. of characters read do not match", 
							shortLineWithEOL.length(), charsRead );
	        	}
	        } else {
    			// The expected total is 40, so lines rejected for their length still count toward
    			// getTotalLines.
    			Assert.assertEquals( "Expected and actual value for no. of lines do not match", lineCount*2,  scanner.getTotalLines() );
    			break;
	        }
        }
    }

    @Test
    public void testReadMultipleLinesWithNoEOLatEOF() {
        int lineCount = 10;
        data.setLength(0);
        for ( int i = 0; i < lineCount; i++ ) {
            data.append( lineWithEOL );
        }
        // The last separator is cut off, so the final line ends at end of input instead.
        data.setLength( data.length() - lineSeparator.length() );
        scanner = new LineScanner( "" );
        Reader reader = getReader( data );
        int charsRead = 0;
        try {
			StringBuilder dataOutput = new StringBuilder();
	        while ( true ) {
	        	charsRead = scanner.read(reader, dataOutput);
	        	if ( charsRead != -1 ) {
					Assert.assertNotNull("The data line read is not expected to be Null ",dataOutput );
					// The final line must come back with the same content as the others, even
					// without a trailing separator, and must still be counted in the total of 10.
					Assert.assertEquals( "Expected and actual data do not match", 
							lineWithEOL.substring( 0, lineWithEOL.length() - lineSeparator.length() ), 
							dataOutput.toString() );
	        	} else {
					Assert.assertEquals( "Expected and actual value for no. of lines do not match", 
	        			lineCount,  scanner.getTotalLines() );
					break;
	        	}
	        }
		} catch (Exception e) {
			Assert.fail( e.getMessage() );
		}
    }
}
