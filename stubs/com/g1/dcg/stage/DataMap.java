/* Stand-in for the platform's DataMap: a record, field name to value. */
package com.g1.dcg.stage;

import java.util.LinkedHashMap;

public class DataMap extends LinkedHashMap<String, Object> {
}
