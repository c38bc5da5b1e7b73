package com.pb.spectrum.iosdk.datasource.sequence;

import com.g1.dcg.stage.sort.TrimType;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.hdfs.FilterExpressionBuilder;
import com.pb.spectrum.iosdk.datasource.hierarchicalfield.HierarchicalField;
import com.pb.spectrum.iosdk.datasource.stream.FWField;
import com.pb.spectrum.iosdk.datasource.stream.StreamField;
import com.pb.spectrum.iosdk.datasource.stream.StreamSchema;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class for all Sequence file configurations.  Is not intended to be used directly.
 *
 */
@XmlType(name = "SequenceDataSourceReaderConfiguration", namespace = "http://sequence.datasource.common.server.platform.spectrum.pb.com")
@XmlSeeAlso( { 
    // Registers the CSV subclass, so a JAXB context built from this base type can also read and
    // write it.
    SequenceFileReaderCSVConfiguration.class
} )
public abstract class SequenceDataSourceReaderConfiguration extends DataSourceReaderConfiguration implements StreamSchema
{

    private static final long serialVersionUID = -4513417712806276037L;
    private String encoding;
    private URL url;
    // Null until set.
    private Map<String, TrimType> trimFields;
    private boolean strictlyEnforceColumnCount;
    // This flag, the column-count flag and the compressed-stream flag are all false unless set.
    private boolean overrideDefaultSortConfiguration = false;
    // Both cache sizes hold -1 until a caller sets them.
    private int internalCacheSize = -1;
    private int externalCacheSize = -1;
    private boolean useCompressedStream = false;
    // Starts as an empty list, but setListOfURLs accepts null, so getListOfURLs can return null
    // after that.
    private ArrayList<URL> listOfURLs = new ArrayList<URL>();
    private FilterExpressionBuilder filterBuilderExpression;

    /*
     * Fully qualified Connection identifier.
     */
    private String protocol;
    // Zero until set.
    private int port;
    private String path;
    private String host;

    // Overridden only to attach the XML mapping. The fields sit inside one wrapper element, and
    // each entry is written under the element of its own type among the four listed.
    @Override
    @XmlElementWrapper
    @XmlElementRefs({
            @XmlElementRef( type = Field.class ),
            @XmlElementRef( type = StreamField.class ),
            @XmlElementRef( type = FWField.class ),
            @XmlElementRef( type = HierarchicalField.class ) })
    public List<Field> getFields()
    {
        return super.getFields();
    }

    /**
     * Gets the encoding.
     * 
     * @return
     */
    public String getEncoding()
    {
        return encoding;
    }

    /**
     * Sets the encoding.
     * 
     * @param encoding
     */
    public void setEncoding(String encoding)
    {
        this.encoding = encoding;
    }

    /**
     * Gets the URL of where the file is located.
     * 
     * @return
     */
    public URL getUrl()
    {
        return url;
    }

    /**
     * Sets the URL of where the file is located.
     * 
     * @param url
     */
    public void setUrl(URL url)
    {
        this.url = url;
    }
    
    /**
     * Gets the list of file URLs.
     * 
     * @return
     */
    public ArrayList<URL> getListOfURLs()
    {
        return listOfURLs;
    }

    /**
     * Set List of URLs of files.
     * 
     * @param listOfURLs
     */
    public void setListOfURLs(ArrayList<URL> listOfURLs)
    {
        this.listOfURLs = listOfURLs;
    }

    /**
     * Any fields that need trimming.
     * 
     * @return
     */
    public Map<String, TrimType> getTrimFields()
    {
        return trimFields;
    }

    /**
     * Any fields that need trimming.
     * 
     * @param trimFields
     */
    public void setTrimFields(Map<String, TrimType> trimFields)
    {
        this.trimFields = trimFields;
    }

    /**
     * Indicates that the data set should be strictly checked for column count accuracy.
     * 
     * @return
     */
    public boolean isStrictlyEnforceColumnCount()
    {
        return strictlyEnforceColumnCount;
    }

    /**
     * Indicates that the data set should be strictly checked for column count accuracy.
     * 
     * @param strictlyEnforceColumnCount
     */
    public void setStrictlyEnforceColumnCount(boolean strictlyEnforceColumnCount)
    {
        this.strictlyEnforceColumnCount = strictlyEnforceColumnCount;
    }

    /**
     * Indicates that the default sort configuration should be overridden.
     * 
     * @return
     */
    public boolean isOverrideDefaultSortConfiguration()
    {
        return overrideDefaultSortConfiguration;
    }

    public void setOverrideDefaultSortConfiguration(boolean overrideDefaultSortConfiguration)
    {
        this.overrideDefaultSortConfiguration = overrideDefaultSortConfiguration;
    }

    public int getInternalCacheSize()
    {
        return internalCacheSize;
    }

    public void setInternalCacheSize(int internalCacheSize)
    {
        this.internalCacheSize = internalCacheSize;
    }

    public int getExternalCacheSize()
    {
        return externalCacheSize;
    }

    public void setExternalCacheSize(int externalCacheSize)
    {
        this.externalCacheSize = externalCacheSize;
    }

    public boolean isUseCompressedStream()
    {
        return useCompressedStream;
    }

    public void setUseCompressedStream(boolean useCompressedStream)
    {
        this.useCompressedStream = useCompressedStream;
    }

    /**
     * Gets the filter builder expression
     * @return filter Expression
     */
    public FilterExpressionBuilder getFilterBuilderExpression()
    {
        return filterBuilderExpression;
    }
    /**
     * Sets the filter builder expression
     * @param filterBuilderExpression
     */
    public void setFilterBuilderExpression(FilterExpressionBuilder filterBuilderExpression)
    {
        this.filterBuilderExpression = filterBuilderExpression;
    }

    /**
     * Tells whether a non-empty filter expression is set.
     *
     * @return true if filtering is needed
     */
    public boolean isFiltering() {
        // True only when a builder is set, it has an expression, and that expression has at least
        // one element. A null at any step gives false.
        if(getFilterBuilderExpression() != null && getFilterBuilderExpression().getExpression() != null && getFilterBuilderExpression().getExpression().length > 0){
            return true;
        } else{
            return false;
        }
    }


    public String getProtocol()
    {
        return protocol;
    }

    /**
     * Sets the protocol
     * @param protocol
     */
    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }

    public int getPort()
    {
        return port;
    }

    /**
     * Sets the port
     * @param port
     */
    public void setPort(int port)
    {
        this.port = port;
    }

    public String getPath()
    {
        return path;
    }

    /**
     * Sets the path
     * @param path
     */
    public void setPath(String path)
    {
        this.path = path;
    }

    public String getHost()
    {
        return host;
    }

    /**
     * Sets the host
     * @param host
     */
    public void setHost(String host)
    {
        this.host = host;
    }

}
