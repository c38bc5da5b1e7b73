package com.pb.spectrum.iosdk.datasource.sequence;

import java.net.URI;
import java.util.Map;

/**
 * Every method declares Exception, so callers must catch or propagate checked exceptions,
 * including from close.
 */
public interface SequenceFileReaderAbstract
{
    /**
     * Initialize the SequenceFileReaderAbstract with the file
     * @param uri: the file location
     * @param encoding: the encoding
     * @param fieldValues: the field values
     * @throws Exception
     */
    public void init(URI uri, String encoding, Map<String, String> fieldValues) throws Exception;
    
    /**
     * @return a String array of the row
     * @throws Exception
     */
    public String[] next() throws Exception;

    public void close() throws Exception;
}
