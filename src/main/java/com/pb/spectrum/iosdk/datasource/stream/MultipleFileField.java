/*
 * A mutable holder for four values: a writer configuration, a current file path, two original-path
 * strings and a flag for multiple file generation. The fields start as null, empty strings and
 * false. Each setter stores the value exactly as given, with no checks, so a null or empty path is
 * kept as it is. Each getter returns the stored reference.
 */
package com.pb.spectrum.iosdk.datasource.stream;

public class MultipleFileField {
	
	/**
	 * The fields have package access, so classes in this package can read and write them directly
	 * without going through the accessors.
	 */
	StreamDataSourceWriterConfiguration streamDataSourceWriterConfiguration = null;
	String filePath = "";
	String originalFilePath = "";
	String originalFilePathForFilename = "";
	boolean isEnableMultipleFileGeneration = false;
	
	public StreamDataSourceWriterConfiguration getStreamDataSourceWriterConfiguration() {
		return streamDataSourceWriterConfiguration;
	}
	public void setStreamDataSourceWriterConfiguration(
			StreamDataSourceWriterConfiguration streamDataSourceWriterConfiguration) {
		this.streamDataSourceWriterConfiguration = streamDataSourceWriterConfiguration;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public boolean isEnableMultipleFileGeneration() {
		return isEnableMultipleFileGeneration;
	}
	public void setEnableMultipleFileGeneration(boolean isEnableMultipleFileGeneration) {
		this.isEnableMultipleFileGeneration = isEnableMultipleFileGeneration;
	}
	
	public String getOriginalFilePath() {
		return originalFilePath;
	}
	public void setOriginalFilePath(String originalFilePath) {
		this.originalFilePath = originalFilePath;
	}
	public String getOriginalFilePathForFilename() {
		return originalFilePathForFilename;
	}
	public void setOriginalFilePathForFilename(String originalFilePathForFilename) {
		this.originalFilePathForFilename = originalFilePathForFilename;
	}
	
	
}
