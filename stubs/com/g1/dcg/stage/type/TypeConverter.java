/* Stand-in for the platform's TypeConverter. */
package com.g1.dcg.stage.type;

import java.io.Serializable;

public interface TypeConverter {
    Serializable convert(Serializable value) throws TypeConverterException;
}
