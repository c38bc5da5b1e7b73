/*
 * Extends the stage metadata Field with one includeField flag and binds it to XML as element
 * DBLoaderField; the flag stays false until setIncludeField is called.
 */
package com.pb.spectrum.iosdk.datasource.dbloadersink;

import com.g1.dcg.stage.metadata.Field;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "DBLoaderField")
@XmlType(name = "DBLoaderField")
public class DBLoaderField extends Field {
    private boolean includeField;

    public boolean getIncludeField() {
        return includeField;
    }

    public void setIncludeField(boolean includeField) {
        this.includeField = includeField;
    }

}
