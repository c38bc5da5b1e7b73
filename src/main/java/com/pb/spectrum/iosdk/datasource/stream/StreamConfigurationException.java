/*
 * A checked exception that carries only a wrapped cause; it is the failure declared by the parser,
 * formatter and scanner creators.
 */
package com.pb.spectrum.iosdk.datasource.stream;

public class StreamConfigurationException extends Exception {

    public StreamConfigurationException( Throwable cause ) {
        super( cause );
    }

}
