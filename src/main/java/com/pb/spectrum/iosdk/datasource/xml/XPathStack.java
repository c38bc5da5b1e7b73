package com.pb.spectrum.iosdk.datasource.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of element names giving the XPath of the current position in an XML document, e.g. "/root/record/name".
 * A pushed segment may itself hold several steps separated by "/", e.g. "root/record".
 */
public class XPathStack {

    private final List<String> segments = new ArrayList<>();

    public void push(String segment) {
        segments.add(segment);
    }

    /**
     * Removes the last pushed segment
     *
     * @return the removed segment
     */
    public String pop() {
        // Throws IndexOutOfBoundsException on an empty stack.
        return segments.remove(segments.size() - 1);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /**
     * @return the segments joined as an XPath, "/a/b"; an empty stack gives ""
     */
    public String asXPath() {
        StringBuilder xPath = new StringBuilder();
        for (String segment : segments) {
            // A multi-step segment "root/record" gives "/root/record", the same as pushing "root"
            // and then "record".
            xPath.append(XMLDataSourceConstants.XPATH_SEPARATOR).append(segment);
        }
        return xPath.toString();
    }

    /**
     * @return true when the XPath of this stack is the given one
     */
    public boolean equalsXPath(String xPath) {
        // Exact string comparison, so "/a/b/" or "a/b" does not match "/a/b".
        return asXPath().equals(xPath);
    }
}
