/*
 * Fixed-width variant of the metadata that adds a record start position and record length, both 0
 * until set.
 */
package com.pb.spectrum.iosdk.datasource.stream.variableformat;

public class VariableFormatFWConfigurationMetadata extends VariableFormatConfigurationMetadata {
    private int startPosition;
    private int recordLength;

    public int getStartPosition()
    {
        return startPosition;
    }

    public void setStartPosition(int startPosition)
    {
        this.startPosition = startPosition;
    }

    public int getRecordLength()
    {
        return recordLength;
    }

    public void setRecordLength(int recordLength)
    {
        this.recordLength = recordLength;
    }

    /**
     * Extends the base string. Example: record length 80 and start position 0 append ":80:0" after
     * the root tag and URL.
     */
    @Override
    public String toString()
    {
        return super.toString() + ":" + getRecordLength() + ":" + getStartPosition();
    }
}
