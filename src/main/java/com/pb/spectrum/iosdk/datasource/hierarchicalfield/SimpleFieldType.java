/*
 * A leaf field type identified only by its name, which defaults to string when none is given.
 */
package com.pb.spectrum.iosdk.datasource.hierarchicalfield;

import javax.xml.bind.annotation.XmlType;

@XmlType( name = "SimpleFieldType" )
public class SimpleFieldType extends FieldType {

    public static final String DEFAULT_TYPE = "string";
    
    public SimpleFieldType() {
        super(DEFAULT_TYPE);
    }
    
    public SimpleFieldType( String name ) {
        super(name);
    }
    
}
