package com.pb.spectrum.iosdk.datasource;

import java.io.Serializable;

/**
 * A stage option: its key and its default value.
 */
public class StageOption implements Serializable {

	/**
	 * There is no equals or hashCode, so two options with the same key and default are still
	 * unequal. Both values are null until set.
	 */
	private String key;
	private String defaultValue;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
