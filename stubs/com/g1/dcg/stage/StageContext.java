/* Stand-in for the platform's StageContext: what a running stage sees of its dataflow. */
package com.g1.dcg.stage;

import java.io.Serializable;
import java.util.Map;

public interface StageContext {
    Map<String, Serializable> getOptions();

    <T> T getInterface(Class<T> type);

    String get(String name);

    InputPort getInputPort(int index);

    OutputPort getOutputPort(String name);

    int getNumberOutputPorts();

    Settings getSettings();

    boolean isCancelled();
}
