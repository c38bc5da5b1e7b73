package com.pb.spectrum.iosdk.datasource.util;

/**
 * SeparatorUtil static utility methods for handling file separators,
 * such as delimiters and text qualifiers.
 * 
 * Normalization here means hexadecimal, four digits per character, so the separators can be stored as Strings
 * in properties.
 */
public class SeparatorUtil
{
	/**
	 * A hexadecimal to string conversion.
	 */
	public static String hexToString( String hex )
	{
		// if it's null, then just return null
		if( hex == null )
			return null;
		
		// If it isn't a multiple of four, then it isn't a valid expression.
		if( hex.length() % 4 == 0 )
		{
			// Every character is represented by four hexadecimal digits,
			// so they can be converted in groups of four starting from zero.
			StringBuffer sb = new StringBuffer();
			try
			{
				// An empty string passes the length check and yields an empty string. Each group
				// of four becomes one char, e.g. "0041" gives 'A'.
				for( int i = 0; i < hex.length(); i+=4 )
					sb.append( (char)Integer.parseInt( hex.substring( i, i+4 ), 16 ) );
				return sb.toString();
			}
			catch( NumberFormatException ex )
			{
			}
		}
		// Reached when the length is not a multiple of four, or a group is not hexadecimal; the
		// NumberFormatException is swallowed above.
		throw new IllegalArgumentException( "Expected a string encoded in hexidecimal: " + hex );
	}
	
	/**
	 * A hexadecimal to character conversion.
	 * The character must be given as exactly four hexadecimal digits.
	 */
	public static char hexToChar( String hex )
	{
		// If it isn't exactly four digits, then it isn't a valid expression.
		if( hex.length() == 4 )
		{
			try
			{
				// hex must not be null, since length() is called on it first.
				return (char)Integer.parseInt( hex.substring( 0, 4 ), 16 );
			}
			catch( NumberFormatException ex )
			{
			}
		}
		throw new IllegalArgumentException( "Expected a character encoded in hexidecimal: " + hex );
	}
	
	
	/**
	 * Note that as a convenience this handles not just normalizing a single character, but an entire string.
	 */
	public static String stringToHex( String s )
	{
		// if it's null, then just return null
		if( s == null )
			return null;

		// Every character is represented by four hexadecimal digits.
		StringBuffer sb = new StringBuffer();
		// Inverse of hexToString, e.g. "AB" gives "00410042". An empty string gives an empty
		// string.
		for( int i = 0; i < s.length(); i++ )
			sb.append( charToHex( s.charAt( i ) ) );
		return sb.toString();
	}
	
	/**
	 * Note that the single character is padded with zero to four hex digits to make sure a full
	 * 16 bits of room for the character is in the hexadecimal representation.
	 */
	public static String charToHex( char ch )
	{
		// Setting the 17th bit forces at least five hex digits, so the lowest four are zero padded.
		String t = Integer.toHexString( 0x10000 | ch );
		
		// Return the last four of the padded character, in upper case.
		return t.substring( t.length() - 4, t.length() ).toUpperCase();
	}
	
	
	/**
	 * Converts a line separator given as a sequence of CR/LF (or \r/\n) tokens,
	 * a single literal character, or a hexadecimal encoding.
	 */
	public static String lineSeparatorToString( String separator )
	{
		// Null or empty means no line separator.
		if( separator == null || separator.length() == 0 )
			return null;
		// Even lengths are first tried as two-character tokens, e.g. "CRLF" or "\r\n" written
		// literally give a carriage return and line feed.
		if( separator.length() % 2 == 0 )
		{
			StringBuffer sb = new StringBuffer();
			int i = 0;
			for( ; i < separator.length(); i+=2 )
			{
				String t = separator.substring( i, i+2 );
				if( "CR".equals( t ) || "\\r".equals( t ) )
					sb.append( "\r" );
				else if( "LF".equals( t ) || "\\n".equals( t ) )
					sb.append( "\n" );
				else
					break;
			}
			// The loop stops at the first unknown token, so i falls short and the whole string is
			// decoded as hex instead. For example, "000D000A" breaks on "00".
			if( i == separator.length() )
				return sb.toString();
		}
		else if( separator.length() == 1 )
		{
			// A single character is used as is.
			return separator;
		}
		// Odd lengths other than 1 also land here and throw unless they are valid hex.
		return hexToString( separator );
	}
	
	
	/**
	 * The delimiter is either a single literal character or its hexadecimal encoding.
	 */
	public static String delimiterToString( String delimiter )
	{
		// Length 1 means this is a literal character, so return it as is.
		if( delimiter.length() == 1 )
			return delimiter;
		
		// Otherwise it is the hexadecimal representation.
		return hexToString( delimiter );
	}

	/**
	 * The text qualifier is either a single literal character or its hexadecimal encoding.
	 */
	public static String textQualifierToString( String delimiter )
	{
		// Length 1 means this is a literal character, so return it as is.
		if( delimiter.length() == 1 )
			return delimiter;
		
		// Otherwise it is the hexadecimal representation.
		return hexToString( delimiter );
	}
	
}
