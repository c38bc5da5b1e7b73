package com.pb.spectrum.iosdk.datasource.stream;

/**
 * Holds the settings used when reading files, such as the number of characters the scanners read at a time.
 */
public class ReadFileConfigurationManager
{
    /** characters read at a time, 0 or less for the scanner's default */
    private int bufferSize;

    /**
     * There is no setter, so bufferSize stays 0 and, by the rule above, scanners use their own
     * default.
     */
    public int getBufferSize()
    {
        return bufferSize;
    }
}
