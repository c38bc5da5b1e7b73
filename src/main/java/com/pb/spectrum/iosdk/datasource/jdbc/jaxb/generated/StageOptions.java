package com.pb.spectrum.iosdk.datasource.jdbc.jaxb.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"stageOption"})
@XmlRootElement(name = "stageOptions")
public class StageOptions
{
    protected List<StageOptionType> stageOption;

    /**
     * Gets the value of the stageOption property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This
     * is why there is not a <CODE>set</CODE> method for
     * the stageOption property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getStageOption().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link StageOptionType }
     *
     */
    public List<StageOptionType> getStageOption()
    {
        // The list is created on first access, so this getter never returns null, even when the
        // XML had no stageOption elements. Entries keep their order, and duplicate keys are not
        // merged.
        if (stageOption == null)
        {
            stageOption = new ArrayList<StageOptionType>();
        }
        return this.stageOption;
    }

}
