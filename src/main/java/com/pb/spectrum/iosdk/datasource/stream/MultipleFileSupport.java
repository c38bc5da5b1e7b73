/*
 * A contract that pairs a multi-file on/off flag with a string property, each exposed as a getter
 * and setter.
 */
package com.pb.spectrum.iosdk.datasource.stream;

public interface MultipleFileSupport {
	public boolean isEnableMultiFile();
	public void setEnableMultiFile(boolean enableMultiFile);
	public String getFieldMultiFile();
	public void setFieldMultiFile(String fieldMultiFile);
}
