/*
 * Holds the settings common to stream writers: the target URL and encoding, field trimming, the
 * column-count and append switches, sort and cache tuning, compression, and splitting output over
 * several files by a field's value. All accessors are plain getters and setters with no checks, so
 * any value, null included, is stored as given. Equality builds on the superclass comparison of
 * fields and sort columns and adds every property declared here. The hash uses the same set, so
 * two equal configurations always hash alike.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.sort.TrimType;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceWriterConfiguration;

import java.net.URL;
import java.util.Map;
import java.util.Objects;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base configuration for writing a stream data source: the writer twin of {@link StreamDataSourceReaderConfiguration}.
 */
@XmlType(name = "StreamDataSourceWriterConfiguration", namespace = "http://stream.datasource.common.server.platform.spectrum.pb.com")
@XmlSeeAlso(value = { LineBasedStreamDataSourceWriterConfiguration.class, XMLDataSourceWriterConfiguration.class })
public abstract class StreamDataSourceWriterConfiguration extends DataSourceWriterConfiguration implements StreamSchema, MultipleFileSupport {

    private String encoding;
    // Compared with URL.equals, which can resolve host names, so comparing configurations that
    // hold network URLs may block.
    private URL url;
    // Null until set. Objects.equals treats two null maps as equal, but a null map and an empty
    // one as different.
    private Map< String, TrimType > trimFields;
    private boolean strictlyEnforceColumnCount;
    private boolean append;

    private boolean overrideDefaultSortConfiguration = false;
    // Both cache sizes default to -1 rather than 0, and equals and hashCode compare them as plain
    // ints.
    private int internalCacheSize = -1;
    private int externalCacheSize = -1;
    private boolean useCompressedStream = false;
    // Read together with fieldMultiFile. With this switch off, the field name is still stored and
    // still counts in equals.
    private boolean enableMultiFile;
    private String fieldMultiFile;

    // The encoding is kept as a name string, and nothing checks that it names a supported charset.
    @Override
    public String getEncoding() {
        return encoding;
    }

    @Override
    public void setEncoding( String encoding ) {
        this.encoding = encoding;
    }

    public URL getUrl() {
        return url;
    }

    public void setUrl( URL url ) {
        this.url = url;
    }

    @Override
    public Map< String, TrimType > getTrimFields() {
        return trimFields;
    }

    @Override
    public void setTrimFields( Map< String, TrimType > trimFields ) {
        this.trimFields = trimFields;
    }

    @Override
    public boolean isStrictlyEnforceColumnCount() {
        return strictlyEnforceColumnCount;
    }

    @Override
    public void setStrictlyEnforceColumnCount( boolean strictlyEnforceColumnCount ) {
        this.strictlyEnforceColumnCount = strictlyEnforceColumnCount;
    }

    /**
     * @return true to add to the end of an existing file rather than replace it
     */
    public boolean isAppend() {
        return append;
    }

    public void setAppend( boolean append ) {
        this.append = append;
    }

    @Override
    public boolean isOverrideDefaultSortConfiguration() {
        return overrideDefaultSortConfiguration;
    }

    @Override
    public void setOverrideDefaultSortConfiguration( boolean overrideDefaultSortConfiguration ) {
        this.overrideDefaultSortConfiguration = overrideDefaultSortConfiguration;
    }

    @Override
    public int getInternalCacheSize() {
        return internalCacheSize;
    }

    @Override
    public void setInternalCacheSize( int internalCacheSize ) {
        this.internalCacheSize = internalCacheSize;
    }

    @Override
    public int getExternalCacheSize() {
        return externalCacheSize;
    }

    @Override
    public void setExternalCacheSize( int externalCacheSize ) {
        this.externalCacheSize = externalCacheSize;
    }

    @Override
    public boolean isUseCompressedStream() {
        return useCompressedStream;
    }

    @Override
    public void setUseCompressedStream( boolean useCompressedStream ) {
        this.useCompressedStream = useCompressedStream;
    }

    /**
     * @return true when a new file is started each time the value of {@link #getFieldMultiFile()} changes
     */
    @Override
    public boolean isEnableMultiFile() {
        return enableMultiFile;
    }

    @Override
    public void setEnableMultiFile( boolean enableMultiFile ) {
        this.enableMultiFile = enableMultiFile;
    }

    /**
     * @return the field whose value names the file each record goes to
     */
    @Override
    public String getFieldMultiFile() {
        return fieldMultiFile;
    }

    @Override
    public void setFieldMultiFile( String fieldMultiFile ) {
        this.fieldMultiFile = fieldMultiFile;
    }

    @Override
    public boolean equals( Object o ) {
        if( this == o ) {
            return true;
        }
        // The instanceof test lets two different subclasses compare equal when all the properties
        // checked here match, unless a subclass overrides equals.
        if( !( o instanceof StreamDataSourceWriterConfiguration ) ) {
            return false;
        }
        StreamDataSourceWriterConfiguration that = ( StreamDataSourceWriterConfiguration ) o;
        // super.equals covers fields and sort columns. For example, two configurations that differ
        // only in append, or only in internalCacheSize 100 against -1, are unequal.
        return super.equals( o ) && isStrictlyEnforceColumnCount() == that.isStrictlyEnforceColumnCount()
                && isAppend() == that.isAppend()
                && isOverrideDefaultSortConfiguration() == that.isOverrideDefaultSortConfiguration()
                && getInternalCacheSize() == that.getInternalCacheSize()
                && getExternalCacheSize() == that.getExternalCacheSize()
                && isUseCompressedStream() == that.isUseCompressedStream()
                && isEnableMultiFile() == that.isEnableMultiFile()
                && Objects.equals( getFieldMultiFile(), that.getFieldMultiFile() )
                && Objects.equals( getEncoding(), that.getEncoding() )
                && Objects.equals( getUrl(), that.getUrl() )
                && Objects.equals( getTrimFields(), that.getTrimFields() );
    }

    @Override
    public int hashCode() {
        // super.hashCode brings in the fields and sort columns, matching what super.equals
        // compares.
        return Objects.hash( super.hashCode(), getEncoding(), getUrl(), getTrimFields(), isStrictlyEnforceColumnCount(), isAppend(),
                isOverrideDefaultSortConfiguration(), getInternalCacheSize(), getExternalCacheSize(), isUseCompressedStream(),
                isEnableMultiFile(), getFieldMultiFile() );
    }
}
