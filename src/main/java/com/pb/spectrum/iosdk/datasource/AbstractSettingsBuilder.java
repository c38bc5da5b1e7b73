/*
 * Parses a component's XML configuration string and keeps its root element for subclasses to read.
 */
package com.pb.spectrum.iosdk.datasource;

import com.g1.cdq.util.XMLUtil;
import com.g1.cdq.util.xml.AbstractMarshaller;

import org.w3c.dom.Element;

public class AbstractSettingsBuilder extends AbstractMarshaller {
	
	protected Element element;

    /**
     * Constructor.
     *
     * @param xml - XML configuration of component
     * @throws Exception
     */
    public AbstractSettingsBuilder(String xml) throws Exception {
    	// Parsing failures propagate from the constructor.
    	element = XMLUtil.createDocument(xml).getDocumentElement();
    }
}
