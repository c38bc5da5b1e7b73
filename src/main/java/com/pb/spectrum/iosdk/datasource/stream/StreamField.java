package com.pb.spectrum.iosdk.datasource.stream;

import com.pb.spectrum.iosdk.datasource.Field;

import java.util.Locale;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * A field of a stream data source, with the locale and pattern used to convert its values to and from text.
 */
@XmlRootElement
@XmlType(name = "StreamField")
public class StreamField extends Field
{
    private Locale locale;
    private String pattern;

    public StreamField()
    {
    }

    /**
     * Locale and pattern stay null.
     */
    public StreamField(String name, String type)
    {
        super(name, type);
    }

    public StreamField(String name, String type, Locale locale, String pattern)
    {
        super(name, type);
        this.locale = locale;
        this.pattern = pattern;
    }

    /**
     * Locale is left out of XML. JSON carries it through StreamFieldMixin. Pattern is written in
     * both.
     */
    @XmlTransient
    public Locale getLocale()
    {
        return locale;
    }

    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    public String getPattern()
    {
        return pattern;
    }

    public void setPattern(String pattern)
    {
        this.pattern = pattern;
    }
}
