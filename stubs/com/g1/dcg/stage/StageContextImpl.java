/* Stand-in for the platform's StageContext of a running stage: its settings, job values, services and joined ports. */
package com.g1.dcg.stage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StageContextImpl implements StageContext {
    private final Settings settings;
    private final Map<String, Serializable> options = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();
    private final Map<Class<?>, Object> interfaces = new HashMap<>();
    private final List<InputPort> inputPorts = new ArrayList<>();
    private final Map<String, OutputPort> outputPorts = new LinkedHashMap<>();
    private volatile boolean cancelled;

    public StageContextImpl(Settings settings) {
        this.settings = settings;
    }

    /** Sets a value of the job, such as "JobID" or "CurrentUser". */
    public void set(String name, String value) {
        values.put(name, value);
    }

    /** Gives the stage a platform service, such as the DataMapFactory or the License. */
    public <T> void addInterface(Class<T> type, T service) {
        interfaces.put(type, service);
    }

    public void addInputPort(InputPort port) {
        inputPorts.add(port);
    }

    public void addOutputPort(String name, OutputPort port) {
        outputPorts.put(name, port);
    }

    @Override
    public Map<String, Serializable> getOptions() {
        return options;
    }

    @Override
    public <T> T getInterface(Class<T> type) {
        return type.cast(interfaces.get(type));
    }

    @Override
    public String get(String name) {
        return values.get(name);
    }

    @Override
    public InputPort getInputPort(int index) {
        return inputPorts.get(index);
    }

    @Override
    public OutputPort getOutputPort(String name) {
        return outputPorts.get(name);
    }

    @Override
    public int getNumberOutputPorts() {
        return outputPorts.size();
    }

    @Override
    public Settings getSettings() {
        return settings;
    }

    /** Cancels the job: the stage stops at its next look. */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
