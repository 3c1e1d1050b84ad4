/*
 * Adapts a FrameModule built around a JSch agent connector to the DataChannel2 interface. Each
 * call forwards to the module, and the name and status come straight from the connector.
 */
package com;

import java.util.Vector;

public class FrameSource implements DataChannel2 {

    private FrameModule module;

    /**
     * Constructs a channel wrapper around the supplied connector.
     *
     * @param connector the underlying connector
     */
    public FrameSource(com.jcraft.jsch.AgentConnector connector) {
        module = new FrameModule(connector);
    }

    @Override
    public Vector<com.jcraft.jsch.Identity> getIdentities() {
        return module.getEntries();
    }

    @Override
    public boolean add(byte[] data) {
        return module.acceptBytes(data);
    }

    @Override
    public boolean remove(byte[] data) {
        return module.sendBytes(data);
    }

    @Override
    public void removeAll() {
        module.close();
    }

    @Override
    public String getName() {
        return module.getConnector().getName();
    }

    @Override
    public int getStatus() {
        // Status is 2 while the connector reports itself available and 1 otherwise.
        return module.getConnector().isAvailable() ? 2 : 1;
    }
}
