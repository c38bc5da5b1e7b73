/*
 * Unit tests for a fixed-width scanner. Each test builds a reader over one fixed-width line with
 * no separator and creates a scanner from a record length. A record length equal to the line's
 * length must return the whole line and its character count. A record length ten characters longer
 * must end in a RecordParseException.
 */
package com.pb.spectrum.iosdk.datasource.stream.parser;

import com.pb.spectrum.iosdk.datasource.RecordParseException;
import com.pb.spectrum.iosdk.datasource.stream.scanner.FWScanner;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestFWScanner {

	private StringBuilder data;
	private Reader reader;
    private int lengthOfRecord;
    private FWScanner scanner;
    private String fwLine;
	
	@Before
	public void setUp() throws Exception {
		data = new StringBuilder();
        // The line carries no line separator, so its length is exactly the record length that the
        // success case hands to the scanner.
        fwLine = "20                            100,000,789                   1,23,45,67                    ";
        data.append( fwLine );
		reader = getReader( data );
	}

	@After
	public void tearDown() throws Exception {
	}

	private Reader getReader( StringBuilder data ) {
        // getBytes() and InputStreamReader both use the platform default charset, so the ASCII
        // test data comes back unchanged.
        return new InputStreamReader( new ByteArrayInputStream(data.toString().getBytes()) );
    }
	
	private void readSingleLineAndAssertSuccessResult() {
		lengthOfRecord = fwLine.length();
        scanner = new FWScanner(lengthOfRecord);
        int charsRead = 0;
        try {
			StringBuilder toBuffer = new StringBuilder();
	        charsRead = scanner.read(reader, toBuffer);
			Assert.assertNotNull("The data line read is not expected to be Null ", toBuffer );
			Assert.assertEquals( "Expected and actual data do not match",  data.toString(), toBuffer.toString() );
			// The expected count is the full input length because fixed-width input has no
			// separator to leave out.
			Assert.assertEquals( "Expected and actual value for no. of characters read do not match", data.length(), charsRead );
		} catch (Exception e) {
			Assert.fail( e.getMessage() );
		}
	}
	
	private void readSingleLineAndAssertFailureResult() {
		// The record length is ten characters more than the input holds, so the stream ends before
		// a full record can be read.
		lengthOfRecord = fwLine.length() + 10;
        scanner = new FWScanner(lengthOfRecord);
        String msg = "Expected Record Parse Exception for RecordLength "+ lengthOfRecord +" being greater than actual record length " +
        fwLine.length();
        
        try {
			StringBuilder toBuffer = new StringBuilder();
	        scanner.read(reader, toBuffer);
	        // This line is reached only if read returns normally. Assert.fail throws an
	        // AssertionError, which is an Error and not an Exception, so the catch below does not
	        // absorb it.
	        Assert.fail( msg );
		} catch (Exception e) {
			if ( e instanceof RecordParseException ) {
				Assert.assertNotNull( msg, e );
			} else {
				Assert.fail( msg );
			}
		}
    }
	
	@Test
	public void testReadSingleLineSuccess() {
		readSingleLineAndAssertSuccessResult();
	}
	
	@Test
	public void testReadSingleLineWithRecordLengthGreaterThanLineSize() {
		readSingleLineAndAssertFailureResult();
	}
}
