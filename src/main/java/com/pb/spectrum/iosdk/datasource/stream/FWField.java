package com.pb.spectrum.iosdk.datasource.stream;

import java.util.Locale;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "FWField")
public class FWField extends StreamField
{
    private int startPosition;
    private int length;
    private boolean isPackedDecimal;

    /**
    * Default constructor
    */
    public FWField()
    {
    }

    /**
    * Constructor
    */
    public FWField(String name, String type, Locale locale, String pattern, int startPosition, int length)
    {
        super(name, type, locale, pattern);
        // Start position and length are stored as given; this class does no range or sign checks
        // on them.
        this.startPosition = startPosition;
        this.length = length;
    }

    /**
     * Constructor
     */
    public FWField(String name, String type, Locale locale, String pattern, int startPosition, int length, boolean isPackedDecimal)
    {
        // Same as the six-argument constructor, but also sets the packed-decimal flag, which
        // otherwise stays false.
        super(name, type, locale, pattern);
        this.startPosition = startPosition;
        this.length = length;
        this.isPackedDecimal = isPackedDecimal;
    }

    /**
     * Returns the start position.
     *
     * @return Start position.
     */
    public int getStartPosition()
    {
        return startPosition;
    }

    /**
     * Sets the start position.
     *
     * @param startPosition The start position for the field.
     */
    public void setStartPosition(int startPosition)
    {
        this.startPosition = startPosition;
    }

    /**
     * Returns the length.
     *
     * @return Length of the field.
     */
    public int getLength()
    {
        return length;
    }

    /**
     * Sets the length.
     *
     * @param length The length.
     */
    public void setLength(int length)
    {
        this.length = length;
    }

    /**
     * Returns true if this field is packed decimal
	 *
     * @return true if field is packed decimal, else false
     */
    public boolean isPackedDecimal()
    {
        // False unless set through the seven-argument constructor or setPackedDecimal.
        return isPackedDecimal;
    }

    /**
     * Sets if this is a packed decimal field
	 *
     * @param packedDecimal true if the field is packed decimal
     */
    public void setPackedDecimal(boolean packedDecimal)
    {
        isPackedDecimal = packedDecimal;
    }
}
