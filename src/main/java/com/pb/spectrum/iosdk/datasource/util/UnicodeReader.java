/*
 * Peeks at the first three bytes of a stream before decoding it with the given encoding. A UTF-8
 * byte-order mark is dropped, and anything else is pushed back so decoding starts at the first
 * byte.
 */
package com.pb.spectrum.iosdk.datasource.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;

/**
 * A Reader that skips the UTF-8 byte-order mark at the start of a stream.
 */
public class UnicodeReader extends Reader
{
	private static final byte[] UTF8_BOM = { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF };

	private final InputStreamReader reader;

	public UnicodeReader( InputStream in, String encoding ) throws IOException
	{
		// The pushback buffer holds exactly the three peeked bytes, enough to unread all of them.
		PushbackInputStream input = new PushbackInputStream( in, UTF8_BOM.length );
		byte[] bom = new byte[UTF8_BOM.length];
		int read = input.readNBytes( bom, 0, bom.length );
		if( read < bom.length || bom[0] != UTF8_BOM[0] || bom[1] != UTF8_BOM[1] || bom[2] != UTF8_BOM[2] )
		{
			// For a stream shorter than three bytes, only the bytes actually read go back, and an
			// empty stream unreads nothing.
			input.unread( bom, 0, read );
		}
		reader = new InputStreamReader( input, encoding );
	}

	@Override
	public int read( char[] buffer, int offset, int length ) throws IOException
	{
		return reader.read( buffer, offset, length );
	}

	@Override
	public void close() throws IOException
	{
		reader.close();
	}
}
