/* Stand-in for the platform's InputPort. */
package com.g1.dcg.stage;

public interface InputPort {
    /** @return the next record, or null when the port is exhausted */
    DataMap read();
}
