package com.pb.spectrum.iosdk.datasource.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;

import org.apache.commons.lang3.StringUtils;

/**
 * Utilities for dealing with network stuff.
 */
public class InetUtil
{
	/**
	 * Determine whether a certain host, in the form of an InetAddress object,
	 * is the local host.
	 * @param testInetAddress The host in form of an InetAddress object.
	 * @return true if the test host resolves to the local host, false otherwise.
	 */
	public static boolean isLocal( InetAddress testInetAddress )
	{
		// do the easy test first.
		if( testInetAddress == null )
			return true;

		// check for both the loopback address and the local host address.

		try
		{
			// getByName(null) gives the loopback address and getLocalHost the machine's own
			// address, so both are compared.
			InetAddress localInetAddress = InetAddress.getByName( null );
			InetAddress thisInetAddress = InetAddress.getLocalHost();
			return testInetAddress.equals( thisInetAddress ) || testInetAddress.equals( localInetAddress );
		}
		catch( UnknownHostException e )
		{
			// If the local addresses cannot be looked up, the host is reported as not local.
			return false;
		}
	}

	/**
	 * Determine whether the host name is the local host.
	 * @param testHost The name of the host.
	 * @return true if the host name resolves to the local host, otherwise false.
	 */
	public static boolean isLocal( String testHost )
	{
		// A blank name counts as local, matching the null case of the InetAddress overload.
		if( StringUtils.isBlank( testHost ) )
			return true;

		try
		{
			InetAddress testInetAddress = InetAddress.getByName( testHost );
			return isLocal( testInetAddress );
		}
		catch( UnknownHostException e )
		{
			// A name that does not resolve is reported as not local rather than thrown.
			return false;
		}
	}

	/**
	 * Resolve the given address. An empty address or an unsubstituted
	 * property placeholder (starting with "${") is resolved to the local host address.
	 * @throws IOException if the local host address cannot be determined
	 */
	 public static String resolveAddress(String address) throws IOException {
		 if(address == null || address.isEmpty() || address.startsWith("${"))
			 return InetAddress.getLocalHost().getHostAddress();
		 else
			 return address;
	 }
		
    /**
     * Dynamically acquire and release ports.<p>
     * 
     * <pre>
     * sock = new ServerSocket(0) 
     * 
     * will give you a valid port in sock.getLocalPort().  
     * 
     * The port lasts until you close the socket.
     * </pre>
     *
     */
    public static class DynamicPortAcquisition
    {
    	ServerSocket sock = null;
    	
    	public int acquire() throws IOException
    	{
    		
			// The port stays held until release(); while a socket is still open, acquire returns
			// -1 instead of a second port.
			if( sock == null || sock.isClosed() )
			{
				// Port 0 lets the operating system pick a free port.
				sock = new ServerSocket( 0 ); // dynamically acquire port
				return sock.getLocalPort();
			}
    			
    		return -1;	
    	}    		

    	public void release() throws IOException
    	{
    		if( sock != null && !sock.isClosed() )
    			sock.close();
    	}
    }
}
