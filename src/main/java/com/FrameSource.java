package com;

import java.util.Vector;

public class FrameSource implements DataChannel2 {

    private FrameModule module;

    /**
     * Constructs a channel wrapper around the supplied connector.
     *
     * @param connector the underlying connector
     */
    public FrameSource(Connector connector) {
        module = new FrameModule(connector);
    }

    @Override
    public Vector<ByteCodec> getEntries() {
        return module.getEntries();
    }

    @Override
    public boolean acceptBytes(byte[] data) {
        return module.acceptBytes(data);
    }

    @Override
    public boolean sendBytes(byte[] data) {
        return module.sendBytes(data);
    }

    @Override
    public void close() {
        module.close();
    }

    @Override
    public String getName() {
        return module.getConnector().getName();
    }

    @Override
    public int getCount() {
        return module.getConnector().isBidirectional() ? 2 : 1;
    }
}
