/* Stand-in for the platform's joining of ports: one stage's output port joined to the next stage's input port.
   Records written wait in a queue until the next stage reads them. */
package com.g1.dcg.stage;

import java.util.ArrayDeque;
import java.util.Queue;

public class PortConnection implements OutputPort, InputPort {
    private final Queue<DataMap> records = new ArrayDeque<>();

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void write(DataMap data) {
        records.add(data);
    }

    @Override
    public DataMap read() {
        return records.poll();
    }

    /** @return the number of records waiting to be read */
    public int size() {
        return records.size();
    }
}
