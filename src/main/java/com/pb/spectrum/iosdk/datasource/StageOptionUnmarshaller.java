package com.pb.spectrum.iosdk.datasource;

import com.g1.cdq.util.xml.AbstractMarshaller;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Utility to unmarshal and retrieve stage options defined in a stage xml.
 * Would provide default data source specific stage option settings
 */
public class StageOptionUnmarshaller extends AbstractMarshaller {
	
	private static final String STAGE_OPTION = "stageOption";
	private static final String KEY = "key";
	private static final String DEFAULT_VALUE = "defaultValue";
	Map<String, String> stageOptions = new HashMap<String, String>();
	
	/**
	 * Unmarshal stage options to a map
	 * @param rootElement {@link Element}
	 */
	public StageOptionUnmarshaller(Element rootElement) {
		stageOptions = new HashMap<>();
		NodeList nodes = getNodes(rootElement, STAGE_OPTION);
	    // A null node list leaves the map empty.
	    if (nodes != null) {
	       for (int i = 0; i < nodes.getLength(); i++) {
	          Element currentNode = (Element) nodes.item(i);
	          // With duplicate keys, the later element's default value replaces the earlier one.
	          stageOptions.put(getNodeValue(currentNode, KEY), getNodeValue(currentNode, DEFAULT_VALUE));
	       }
	    }
	}

	/**
	 * Get the StageOptions
	 * @return {@link Map}<String, String>
	 */
	public Map<String, String> getStageOptions() {
		return stageOptions;
	}
}
