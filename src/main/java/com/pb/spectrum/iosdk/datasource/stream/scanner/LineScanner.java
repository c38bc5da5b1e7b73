package com.pb.spectrum.iosdk.datasource.stream.scanner;

import com.pb.spectrum.iosdk.datasource.RecordParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Scanner for line delimited items.
 */
public class LineScanner implements Scanner {

    /**
     * Lines longer than this cannot be read. setMaxLineLength rejects larger limits.
     */
    public static final int MAX_LINE_LENGTH = 32767;
    public static final String DEFAULT_LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * The buffer, nextCharPos and nCharsInBuf carry unread characters from one read call to the
     * next. An instance must therefore serve a single Reader.
     */
    private char[] lineSeparator;
    private int maxLineLength = MAX_LINE_LENGTH;

    private char[] buffer;
    private static final int BUFFER_SIZE = 32768;
    private int bufferSize = 0;

    private int nextCharPos = 0;
    private int totalLinesRead = 0;
    private int lineSeparatorLength;

    private int nCharsInBuf = 0;

    /**
     * gets the number of lines read.
     *
     * @return the total lines read.
     */
    public int getTotalLines() {
        return totalLinesRead;
    }

    /**
     * Create a LineScanner with the default separator and maximum line length.
     */
    public LineScanner() {
        this(DEFAULT_LINE_SEPARATOR);
    }

    /**
     * Create a LineScanner with the given separator and default maximum line length.
     *
     * @param lineSeparator The separator to look for, or <code>null</code> for the default line separator.
     */
    public LineScanner(String lineSeparator) {
        this(lineSeparator, MAX_LINE_LENGTH);
    }

    /**
     * Create a LineScanner with the given separator and maximum line length.
     *
     * @param lineSeparator The separator to look for, or <code>null</code> for the default line separator.
     * @param maxLineLength The maximum number of characters expected in a line, or 0 (or negative) for the default maximum.
     */
    public LineScanner(String lineSeparator, int maxLineLength) {
        this(lineSeparator, maxLineLength, BUFFER_SIZE);
    }

    /**
     * Create a LineScanner with the given separator and maximum line length.
     *
     * @param lineSeparator The separator to look for, or <code>null</code> for the default line separator.
     * @param maxLineLength The maximum number of characters expected in a line, or 0 (or negative) for the default maximum.
     * @param bufferSize    The number of chracters to request at the time to from the Reader.
     */
    public LineScanner(String lineSeparator, int maxLineLength, int bufferSize) {
        setLineSeparator(lineSeparator);
        setMaxLineLength(maxLineLength);
        setBufferSize(bufferSize);
    }

    /**
     * Set the size of the buffer. If out of range then BUFFER_SIZE is used
     */
    private void setBufferSize(int bufferSize) {
        // A non-positive size falls back to BUFFER_SIZE.
        if (bufferSize > 0 && bufferSize <= Integer.MAX_VALUE) {
            this.bufferSize = bufferSize;
        } else {
            this.bufferSize = BUFFER_SIZE;
        }
        buffer = new char[this.bufferSize];
    }

    /**
     * Set the line separator to look for in the data.
     *
     * @param separator The separator to look for, or <code>null</code> for the default line separator.
     */
    public void setLineSeparator(String separator) {
        // Null or empty falls back to the system line separator.
        if (separator == null || separator.length() == 0) {
            lineSeparator = DEFAULT_LINE_SEPARATOR.toCharArray();
        } else {
            lineSeparator = separator.toCharArray();
        }

        lineSeparatorLength = lineSeparator.length;
    }

    /**
     * Set the maximum length of a single line.
     *
     * @param maxLineLength Range should be 1 to MAX_LINE_LENGTH, otherwise is set at default MAX_LINE_LENGTH
     */
    public void setMaxLineLength(int maxLineLength) {
        // Values above MAX_LINE_LENGTH throw. Values of zero or less mean MAX_LINE_LENGTH.
        if (maxLineLength > MAX_LINE_LENGTH) {
            throw new IllegalArgumentException("maxLineLength cannot exceed " + MAX_LINE_LENGTH);
        }
        if (maxLineLength > 0) {
            this.maxLineLength = maxLineLength;
        } else {
            this.maxLineLength = MAX_LINE_LENGTH;
        }
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public int read(Reader fromReader, StringBuilder data) throws IOException {
        int charactersRead;
        int charactersMatched = 0;

        data.setLength(0);
        boolean eol = false;
        int j = 0;
        char c = 0;

        while (!eol) {

            if (nextCharPos >= nCharsInBuf) {
                nCharsInBuf = fromReader.read(buffer, 0, bufferSize);
                // At EOF, a pending line without a separator is returned with its own length. -1
                // is returned only when nothing is pending.
                if (nCharsInBuf == -1) {
                    if (data.length() != 0) {
                        totalLinesRead++;
                        return data.length();
                    } else {
                        return -1;
                    }
                }
                nextCharPos = 0;
            }
            //nCharsInBuf != -1
            for (j = nextCharPos; j < nCharsInBuf; j++) {
                c = buffer[j];
                // charactersMatched counts separator characters matched so far. It survives buffer
                // refills within one call, so a separator split across two reads is still found.
                // On a mismatch that equals the first separator character, matching restarts at 1,
                // so \r\r\n still ends a line for \r\n.
                if (charactersMatched < lineSeparatorLength && c == lineSeparator[charactersMatched]) {
                    charactersMatched++;
                    if (charactersMatched == lineSeparatorLength) {
                        eol = true;
                        charactersMatched = 0;
                        // The final separator character belongs to this line, and the next read
                        // starts after it.
                        j++;
                        totalLinesRead++;
                        break;
                    }
                } else if (c == lineSeparator[0]) {
                    charactersMatched = 1;
                } else {
                    charactersMatched = 0;
                }
            }

            // This count includes any separator characters seen in this chunk.
            charactersRead = j - nextCharPos;

            try {
                extractLineFromBuffer(eol, data, charactersRead);
            } finally {
                // nextCharPos advances even when the line is too long. The next read then
                // continues after the chunk that failed.
                nextCharPos = j;
            }
        }
        //eol == true, charactersMatched==0, j points to next unread char, j==nextCharPos
        return data.length() + lineSeparatorLength;
    }

    /**
     * Appends the scanned characters to the line, checking the line length and dropping the separator at end of line.
     *
     * @throws RecordParseException if the line exceeds the maximum line length
     */
    private void extractLineFromBuffer(boolean eol, StringBuilder data, int charactersRead) throws RecordParseException {
        // Checked before appending, so an over-long line leaves data unchanged.
        int actualLineLength = data.length() + charactersRead - lineSeparatorLength;
        if (actualLineLength > maxLineLength) {
            throw new RecordParseException("No. of characters in the line  (" + actualLineLength
                    + ") exceeds the maximum allowable line length (" + maxLineLength + "). for line no. ", String.valueOf(totalLinesRead));
        }

        data.append(buffer, nextCharPos, charactersRead);
        if (eol) {
            // The separator is cut from data rather than from the chunk, so separator characters
            // appended with an earlier chunk are removed too.
            data.setLength(data.length() - lineSeparatorLength);
        }
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public int write(Writer dataWriter, String data) throws IOException {
        if (data != null) {
            dataWriter.write(data);
        }
        // The separator is always written, even for null data.
        dataWriter.write(lineSeparator);

        return (data != null ? data.length() : 0) + lineSeparator.length;
    }
}
