package com.pb.spectrum.iosdk.datasource.stream.variableformat;

import com.pb.spectrum.iosdk.datasource.stream.StreamSchema;

/**
 * A specific type of {@link StreamSchema} where the data elements are delimited through a specific tag.
 *
 */
public interface VariableFormatSchema extends StreamSchema {

    /**
     * Returns the value of the root tag to be used
     *
     * @return the root tag
     */
    String getRootTag();

    /**
     * This parameter returns the width of the tag to be searched in the document
     *
     * @return the value of the width of the tag
     */
    int getTagWidth();
}
