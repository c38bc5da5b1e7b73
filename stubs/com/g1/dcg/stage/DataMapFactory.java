/* Stand-in for the platform's DataMapFactory. */
package com.g1.dcg.stage;

public class DataMapFactory {
    public DataMap create() {
        return new DataMap();
    }
}
