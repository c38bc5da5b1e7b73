package com.pb.spectrum.iosdk.datasource.sequence;

import java.net.URI;
import java.util.Map;

/**
 * Interface used by the Sequence Writer plugin to interact with the Hadoop sequence file writer
 *
 * 
 */
public interface SequenceFileWriterAbstrct
{
	/**
	 * Used by the plugin to initialize the sequence file writer.
	 * 
	 * @param outputFileUri 		Path of the Sequence file to be written
	 * @param outputFileMetaDataMap 	Metadata captured by the stage
	 * @param userName The user the file is written as
	 * @throws Exception
	 */
	public void init(URI outputFileUri, Map<String, String> outputFileMetaDataMap, String userName) throws Exception;
	
	/**
	 * Called by the plugin to actually add the record to the Sequence file.
	 * 
	 * @param key The key to be written to the Sequence file.
	 * @param value The value to be written to the Sequence file.	
	 * @throws Exception
	 */
	public void add(String key, String value) throws Exception;
	
	/**
	 * Used by the plugin to close the actual writer.
	 * @throws Exception
	 */
	public void close() throws Exception;
}
