/*
 * Serializable base metadata for variable-format sources. It holds the line separator, URL, root
 * tag, tag width, encoding and column-count flag. @XmlSeeAlso registers the CSV and fixed-width
 * subclasses with JAXB, so they bind as variants of this type. The CSV reader configuration's
 * constructor copies these values from a CSV metadata instance.
 */
package com.pb.spectrum.iosdk.datasource.stream.variableformat;

import java.io.Serializable;
import java.net.URL;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlSeeAlso(value = {VariableFormatCSVConfigurationMetadata.class, VariableFormatFWConfigurationMetadata.class})
public class VariableFormatConfigurationMetadata implements Serializable {
    // The CSV reader constructor passes this value to setLineSeparatorAsHex, which decodes it as
    // hex text.
    private String lineSeparator;
    private URL url;
    private String rootTag;
    // 0 until set.
    private int tagWidth;
    private String encoding;
    private boolean strictlyEnforceColumnCount;

    public String getLineSeparator()
    {
        return lineSeparator;
    }

    public void setLineSeparator(String lineSeparator)
    {
        this.lineSeparator = lineSeparator;
    }

    public URL getUrl()
    {
        return url;
    }

    public void setUrl(URL url)
    {
        this.url = url;
    }

    public String getRootTag() {
        return rootTag;
    }

    public void setRootTag(String rootTag) {
        this.rootTag = rootTag;
    }

    public int getTagWidth() {
        return tagWidth;
    }

    public void setTagWidth(int tagWidth) {
        this.tagWidth = tagWidth;
    }

    public String getEncoding()
    {
        return encoding;
    }

    public void setEncoding(String encoding)
    {
        this.encoding = encoding;
    }

    public boolean isStrictlyEnforceColumnCount()
    {
        return strictlyEnforceColumnCount;
    }

    public void setStrictlyEnforceColumnCount(boolean strictlyEnforceColumnCount)
    {
        this.strictlyEnforceColumnCount = strictlyEnforceColumnCount;
    }

    // Object's default string is followed by the root tag and URL. Example: root tag "DOC" and no
    // URL append ":DOC:null".
    @Override
    public String toString()
    {
        return super.toString() + ":" + getRootTag() + ":" + getUrl();
    }
}
