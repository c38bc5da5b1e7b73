/*
 * Holds the settings shared by stream-based reader configurations: encoding, a source URL or list
 * of URLs, per-field trimming, column-count rules, sort and cache tuning, compression and a
 * multi-file flag, exposed mainly through the StreamSchema accessors. JAXB annotations decide how
 * the class binds to XML, and the concrete subclasses are named for the binding context. equals
 * and hashCode compare the full set of values, so two configurations loaded separately match when
 * their settings do. The reader implementation uses these values in init and in populateMap.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.sort.TrimType;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.stream.xml.XMLDataSourceReaderConfiguration;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * The type name and namespace fix how this type appears in XML. XmlSeeAlso adds the two listed
 * subclasses to any JAXB context built for this abstract class, so instances of those subclasses
 * can be bound.
 */
@XmlType(name = "StreamDataSourceReaderConfiguration", namespace = "http://stream.datasource.common.server.platform.spectrum.pb.com")
@XmlSeeAlso(value =  { LineBasedStreamDataSourceReaderConfiguration.class, XMLDataSourceReaderConfiguration.class  } )
public abstract class StreamDataSourceReaderConfiguration extends DataSourceReaderConfiguration implements StreamSchema {

    private String encoding;
    private URL url;
    private Map< String, TrimType > trimFields;
    private boolean strictlyEnforceColumnCount;
    private boolean moreColumnsThanDefinedAsMalformed;
    
    private boolean overrideDefaultSortConfiguration = false;
    // Cache sizes are stored as given, with no range check; -1 is the value when they are never
    // set.
    private int internalCacheSize = -1;
    private int externalCacheSize = -1;
    private boolean useCompressedStream = false;
    // Starts as an empty list rather than null, so callers can add URLs without creating a list
    // first; the setter can still replace it with null.
    private ArrayList<URL> listOfURLs = new ArrayList<URL>();
    // XmlTransient keeps this flag out of XML binding, so an XML round trip loses it, even though
    // equals and hashCode compare it.
    @XmlTransient
    private boolean isMultiFileSelection;
   
    // Overridden only to attach JAXB annotations. The list is written inside a wrapper element,
    // and each entry is bound by element reference as Field, StreamField or FWField, so subclasses
    // of Field keep their own element.
    @XmlElementWrapper
    @XmlElementRefs(value = { @XmlElementRef(type = Field.class), @XmlElementRef(type = StreamField.class), @XmlElementRef(type = FWField.class) } )
    @Override
    public List< Field > getFields() {
        return super.getFields();
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#getEncoding()
     */
    @Override
    public String getEncoding() {
        return encoding;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#setEncoding(java.lang.String)
     */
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

    /**
     * @return the listOfURLs
     */
    public ArrayList<URL> getListOfURLs() {
		// Returns the internal list itself, so changes a caller makes to it alter this
		// configuration and its equality and hash code.
		return listOfURLs;
	}

    /**
     * @param listOfURLs the listOfURLs to set
     */
    public void setListOfURLs(ArrayList<URL> listOfURLs) {
		this.listOfURLs = listOfURLs;
	}

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#getTrimFields()
     */
    @Override
    public Map< String, TrimType > getTrimFields() {
        return trimFields;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#setTrimFields(java.util.Map)
     */
    @Override
    public void setTrimFields( Map< String, TrimType > trimFields ) {
        this.trimFields = trimFields;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#isStrictlyEnforceColumnCount()
     */
    @Override
    public boolean isStrictlyEnforceColumnCount() {
        return strictlyEnforceColumnCount;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#setStrictlyEnforceColumnCount(boolean)
     */
    @Override
    public void setStrictlyEnforceColumnCount( boolean strictlyEnforceColumnCount ) {
        this.strictlyEnforceColumnCount = strictlyEnforceColumnCount;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#isOverrideDefaultSortConfiguration()
     */
    @Override
    public boolean isOverrideDefaultSortConfiguration() {
        return overrideDefaultSortConfiguration;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#setOverrideDefaultSortConfiguration(boolean)
     */
    @Override
    public void setOverrideDefaultSortConfiguration( boolean overrideDefaultSortConfiguration ) {
        this.overrideDefaultSortConfiguration = overrideDefaultSortConfiguration;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#getInternalCacheSize()
     */
    @Override
    public int getInternalCacheSize() {
        return internalCacheSize;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#setInternalCacheSize(int)
     */
    @Override
    public void setInternalCacheSize( int internalCacheSize ) {
        this.internalCacheSize = internalCacheSize;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#getExternalCacheSize()
     */
    @Override
    public int getExternalCacheSize() {
        return externalCacheSize;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#setExternalCacheSize(int)
     */
    @Override
    public void setExternalCacheSize( int externalCacheSize ) {
        this.externalCacheSize = externalCacheSize;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#isUseCompressedStream()
     */
    @Override
    public boolean isUseCompressedStream() {
        return useCompressedStream;
    }

    /* (non-Javadoc)
     * @see com.pb.spectrum.iosdk.datasource.stream.StreamSchema#setUseCompressedStream(boolean)
     */
    @Override
    public void setUseCompressedStream( boolean useCompressedStream ) {
        this.useCompressedStream = useCompressedStream;
    }
   
    @Override
    public boolean isMultiFileSelection() {
        return isMultiFileSelection;
    }

    @Override
    public void setMultiFileSelection(boolean isMultiFileSelection) {
        this.isMultiFileSelection = isMultiFileSelection;
    }
    // Not part of StreamSchema. When true, populateMap rejects rows that have more values than
    // defined fields. This works independently of the strict column-count flag, which covers only
    // too few values.
    public boolean isMoreColumnsThanDefinedAsMalformed() {
        return moreColumnsThanDefinedAsMalformed;
    }

    public void setMoreColumnsThanDefinedAsMalformed(boolean moreColumnsThanDefinedAsMalformed) {
        this.moreColumnsThanDefinedAsMalformed = moreColumnsThanDefinedAsMalformed;
    }

    // Accepts any StreamDataSourceReaderConfiguration subclass, then requires both the parent's
    // equality and every setting here, including first record and max rows read through the parent
    // accessors.
    @Override
    public boolean equals( Object o ) {
        if( this == o ) {
            return true;
        }
        if( !( o instanceof StreamDataSourceReaderConfiguration ) ) {
            return false;
        }
        StreamDataSourceReaderConfiguration that = ( StreamDataSourceReaderConfiguration ) o;
        // Primitives are compared with ==. Nullable values use Objects.equals, so two null
        // encodings, URLs, trim maps or URL lists count as equal.
        return super.equals( o ) && getFirstRecord() == that.getFirstRecord() && getMaxRows() == that.getMaxRows()
                && isStrictlyEnforceColumnCount() == that.isStrictlyEnforceColumnCount()
                && isMoreColumnsThanDefinedAsMalformed() == that.isMoreColumnsThanDefinedAsMalformed()
                && isOverrideDefaultSortConfiguration() == that.isOverrideDefaultSortConfiguration() &&
                getInternalCacheSize() == that.getInternalCacheSize() &&
                getExternalCacheSize() == that.getExternalCacheSize() &&
                isUseCompressedStream() == that.isUseCompressedStream() &&
                isMultiFileSelection() == that.isMultiFileSelection() &&
                Objects.equals( getEncoding(), that.getEncoding() ) &&
                Objects.equals( getUrl(), that.getUrl() ) &&
                Objects.equals( getTrimFields(), that.getTrimFields() ) &&
                Objects.equals( getListOfURLs(), that.getListOfURLs() );
    }

    // Hashes exactly the values that equals compares, so any new field must be added to both to
    // keep equal objects hashing alike.
    @Override
    public int hashCode() {
        return Objects.hash( super.hashCode(), getFirstRecord(), getMaxRows(), getEncoding(), getUrl(), getTrimFields(), isStrictlyEnforceColumnCount(), isMoreColumnsThanDefinedAsMalformed(), isOverrideDefaultSortConfiguration(), getInternalCacheSize(), getExternalCacheSize(), isUseCompressedStream(), getListOfURLs(), isMultiFileSelection() );
    }
}
