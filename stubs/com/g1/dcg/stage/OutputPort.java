/* Stand-in for the platform's OutputPort. */
package com.g1.dcg.stage;

public interface OutputPort {
    boolean isConnected();

    void write(DataMap data);
}
