/*
 * JAXB-bound list of option elements, read and written through the field. getOption creates the
 * list on first use and returns it live, so callers add options to it directly.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "optionsType", propOrder = {"option"})
public class OptionsType {
    protected List<OptionType> option;

    public List<OptionType> getOption() {
        if (this.option == null) {
            this.option = new ArrayList();
        }
        return this.option;
    }
}
