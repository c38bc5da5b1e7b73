package com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One key with its default value; key is written before defaultValue. Either is null when its
 * element is absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stageOptionType", propOrder = {"key", "defaultValue"})
public class StageOptionType
{

    protected String key;
    protected String defaultValue;

    // JAXB needs a no-argument constructor to create instances while unmarshalling.
    public StageOptionType()
    {
        super();
    }

    /**
     * Gets the value of the key property.
     *
     * @return possible object is {@link String }
     */
    public String getKey()
    {
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value allowed object is {@link String }
     */
    public void setKey(String value)
    {
        this.key = value;
    }

    /**
     * Gets the value of the defaultValue property.
     *
     * @return possible object is {@link String }
     */
    public String getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDefaultValue(String value)
    {
        this.defaultValue = value;
    }

}
