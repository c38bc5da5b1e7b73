package com.pb.spectrum.iosdk.datasource.sequence;

import com.g1.dcg.stage.sort.TrimType;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.StreamSchema;

import java.net.URL;
import java.util.Map;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class for all Sequence file writer configurations: the writer twin of
 * {@link SequenceDataSourceReaderConfiguration}.  Is not intended to be used directly.
 *
 */
@XmlType(name = "SequenceDataSourceWriterConfiguration", namespace = "http://sequence.datasource.common.server.platform.spectrum.pb.com")
@XmlSeeAlso( { 
    // Only the line-based writer configuration can be bound to XML through this base type.
    LineBasedSequenceDataSourceWriterConfiguration.class
} )
public abstract class SequenceDataSourceWriterConfiguration extends DataSourceWriterConfiguration implements StreamSchema
{

    // Fixed so that serialized forms stay readable after compatible changes to the class.
    private static final long serialVersionUID = 1L;
    // Unlike the stream writer configuration, this class has no equals or hashCode of its own. Two
    // instances therefore compare only their fields and sort columns, through
    // DataSourceConfiguration.
    private String encoding;
    private URL url;
    private Map<String, TrimType> trimFields;
    private boolean append;
    // Null until set. The writer uses the value of this field as the key of each record.
    private String keyField;
    private boolean overrideDefaultSortConfiguration = false;
    // Both cache sizes default to -1 until they are set.
    private int internalCacheSize = -1;
    private int externalCacheSize = -1;
    private boolean useCompressedStream = false;

    /*
     * Fully qualified Connection identifier.
     */
    private String protocol;
    // An int, so 0 until set. Protocol, host and path are null until set.
    private int port;
    private String path;
    private String host;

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
     * Gets the URL of where the file is written.
     * 
     * @return
     */
    public URL getUrl()
    {
        return url;
    }

    /**
     * Sets the URL of where the file is written.
     * 
     * @param url
     */
    public void setUrl(URL url)
    {
        this.url = url;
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
     * Indicates that the records are added to the end of an existing file rather than replacing it.
     * 
     * @return
     */
    public boolean isAppend()
    {
        return append;
    }

    public void setAppend(boolean append)
    {
        this.append = append;
    }

    /**
     * Gets the name of the field whose value is written as the key of each record.
     * 
     * @return
     */
    public String getKeyField()
    {
        return keyField;
    }

    /**
     * Sets the name of the field whose value is written as the key of each record.
     * 
     * @param keyField
     */
    public void setKeyField(String keyField)
    {
        this.keyField = keyField;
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
