package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.sort.TrimType;
import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;
import java.util.Map;

/**
 * Describes the layout of a stream data source: its fields, encoding and the settings shared by readers and
 * writers. {@link #getSchemaType()} names the format, which selects the {@link ParserFormatterScannerFactory}.
 */
public interface StreamSchema
{
    String getSchemaType();

    List<Field> getFields();

    String getEncoding();

    void setEncoding(String encoding);

    Map<String, TrimType> getTrimFields();

    void setTrimFields(Map<String, TrimType> trimFields);

    boolean isStrictlyEnforceColumnCount();

    void setStrictlyEnforceColumnCount(boolean strictlyEnforceColumnCount);

    boolean isOverrideDefaultSortConfiguration();

    void setOverrideDefaultSortConfiguration(boolean overrideDefaultSortConfiguration);

    int getInternalCacheSize();

    void setInternalCacheSize(int internalCacheSize);

    int getExternalCacheSize();

    void setExternalCacheSize(int externalCacheSize);

    boolean isUseCompressedStream();

    void setUseCompressedStream(boolean useCompressedStream);

    /**
     * Multi-file selection is off by default. The default setter ignores its value, so a schema
     * keeps the setting only by overriding both methods.
     */
    default boolean isMultiFileSelection()
    {
        return false;
    }

    default void setMultiFileSelection(boolean isMultiFileSelection)
    {
    }
}
