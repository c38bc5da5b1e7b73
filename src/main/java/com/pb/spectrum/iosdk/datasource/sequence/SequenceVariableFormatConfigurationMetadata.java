package com.pb.spectrum.iosdk.datasource.sequence;

import java.io.Serializable;
import java.net.URL;

import javax.xml.bind.annotation.XmlType;

/**
 * The location and encoding of a sequence file, from which a {@link SequenceFileReaderCSVConfiguration} is made.
 */
@XmlType
public class SequenceVariableFormatConfigurationMetadata implements Serializable
{
    private URL url;
    /**
     * Both are null until set. Nothing here checks that the encoding names a charset.
     */
    private String encoding;

    public URL getUrl()
    {
        return url;
    }

    public void setUrl(URL url)
    {
        this.url = url;
    }

    public String getEncoding()
    {
        return encoding;
    }

    public void setEncoding(String encoding)
    {
        this.encoding = encoding;
    }
}
