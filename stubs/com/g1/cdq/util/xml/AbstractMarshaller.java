/* Stand-in for the platform's AbstractMarshaller: DOM and XPath helpers for reading settings XML. */
package com.g1.cdq.util.xml;

import com.g1.cdq.util.XMLUtil;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class AbstractMarshaller {

    /** @return the nodes at the XPath relative to the node */
    protected NodeList getNodes(Node node, String xpath) {
        try {
            return (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, node, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            throw new IllegalArgumentException(xpath, e);
        }
    }

    /** @return the first node at the XPath relative to the node, or null */
    protected Node getNode(Node node, String xpath) {
        NodeList nodes = getNodes(node, xpath);
        return nodes.getLength() == 0 ? null : nodes.item(0);
    }

    protected String getNodeValue(Node node, String xpath) {
        return getNodeValue(node, xpath, null);
    }

    protected String getNodeValue(Node node, String xpath, String defaultValue) {
        Node found = getNode(node, xpath);
        return found == null ? defaultValue : found.getTextContent();
    }

    protected String getNodeValueTrim(Node node, String xpath, String defaultValue) {
        String value = getNodeValue(node, xpath, null);
        return value == null || value.trim().isEmpty() ? defaultValue : value.trim();
    }

    protected int getIntValue(Node node, String xpath) {
        return getIntValue(node, xpath, 0);
    }

    protected int getIntValue(Node node, String xpath, int defaultValue) {
        String value = getNodeValueTrim(node, xpath, null);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    protected Document createDocument(String xml) throws Exception {
        return XMLUtil.createDocument(xml);
    }
}
