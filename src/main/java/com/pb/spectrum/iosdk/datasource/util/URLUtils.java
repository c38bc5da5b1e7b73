package com.pb.spectrum.iosdk.datasource.util;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * URLUtils is a set of static utility methods to ease manipulation of
 * URL's that matter to the Spectrum-Technology Platform DCM (or its
 * sub-systems).
 */
public class URLUtils
{
	public final static String ES_CLIENT_PROTOCOL = "esclient";
	private final static String ES_FILE_PROTOCOL = "esfile";
	private final static String FTP_PROTOCOL = "ftp";
	
	/**
	 * A createURL with the scheme (protocol) of the URL explicitly represented by the arguments passed.
	 * Good for creating URLs from Paths.
	 * 
	 * @param protocol An explicit protocol; anything other than esclient or ftp becomes esfile.
	 * @param host The hostname, either an IP or host name. An empty host with the esfile protocol becomes localhost.
	 * @param port The port.
	 * @param file The file including relative or absolute paths.
	 * @return and URL constructed from the arguments.
	 * @throws MalformedURLException
	 */
	public static URL createURL(String protocol, String host, int port, String file ) throws MalformedURLException 
	{
		// A null or unknown protocol is mapped to esfile.
		String localProtocol = protocol;
		
		// Each file must have either an esclient, an ftp or an esfile protocol.
		if( !ES_CLIENT_PROTOCOL.equals( localProtocol ) && !FTP_PROTOCOL.equals( localProtocol ) )
			localProtocol = ES_FILE_PROTOCOL;
		
		// Only an explicit esfile argument gets localhost; a null or unknown protocol mapped to
		// esfile keeps its empty host.
		String localHostname = host;
		
		// An explicit esfile protocol without a host refers to localhost.
		if( ES_FILE_PROTOCOL.equals( protocol ) && (localHostname == null || localHostname.length() == 0) )
			localHostname = "localhost";
		
		// file must not be null. Backslashes become slashes, so "C:\in.csv" with a host becomes
		// "/C:/in.csv".
		file = file.replace( '\\', '/' );
		
		// With a host, the path needs to start with a slash.
		String localFilename = file;
		
		if( localHostname != null && localHostname.length() > 0 && !file.startsWith( "/" ) )
			localFilename = "/" + localFilename;
		
		// java.net.URL throws MalformedURLException for a protocol with no registered handler.
		return new URL( localProtocol, localHostname, port, localFilename );
	}
}
