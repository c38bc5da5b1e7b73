package com.pb.spectrum.iosdk.datasource.stream;

/**
 * Adds CSV data stream configuration support to {@link StreamSchema}
 */
public interface CSVSchema extends StreamSchema
{
    /**
     * Schema type value for Serialization
     */
    public static final String SCHEMA_TYPE = "CSVSchema";


    /**
     * Returns the line separator.
     *
     * @return String representing the line separator.
     */
    public String getLineSeparator();


    /**
     * Returns the character being used as the delimiter.
     *
     * @return Character delimiter.
     */
    public Character getDelimiter();

    /**
     * Sets the delimiter from a string holding a single character. A null or empty string
     * sets the null character.
     *
     * @param delimiter to set
     */
    public void setDelimiterAsString(String delimiter);

    /**
     * Gets the delimiter, represented as a string rather than a character.
     *
     * @return the delimiter Note that an empty string will be returned where no delimiter has been set
     */
    public String getDelimiterAsString();

    /**
     * Returns the character being used as the text qualifier.
     *
     * @return Character text qualifier.
     */
    public Character getTextQualifier();

    /**
     * Sets the text qualifier from a string holding a single character. A null or empty string
     * sets the null character.
     *
     * @param textQualifier to set
     */
    public void setTextQualifierAsString(String textQualifier);

    /**
     * Gets the text qualifier, represented as a string rather than a character.
     *
     * @return the text qualifier Note that an empty string will be returned where no text qualifier has been set
     */
    public String getTextQualifierAsString();

    /**
     * Flag to indicate whether or not the first record should be ignored.
     *
     * @param skipFirstRow Flag to indicate whether or not the first record should be skipped
     */
    public void setSkipFirstRow(boolean skipFirstRow);

    /**
     * Sets the line separator
     *
     * @param lineSeparator to set
     */
    public void setLineSeparator(String lineSeparator);

    /**
     * Sets strictly enforce column count setting.
     */
    public void setStrictlyEnforceColumnCount(boolean strictlyEnforceColumnCount);

    /**
     * @return true if strictly enforce column count is enabled
     */
    public boolean isStrictlyEnforceColumnCount();

    /**
     * Sets whether records with more columns than defined are treated as malformed. Does nothing by default.
     *
     * @param moreColumnsThanDefinedAsMalformed true to treat such records as malformed
     */
    public default void setMoreColumnsThanDefinedAsMalformed(boolean moreColumnsThanDefinedAsMalformed){}
}
