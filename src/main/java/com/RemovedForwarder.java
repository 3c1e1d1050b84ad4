package com;

class RemovedForwarder extends ListenerAdapter2 {
    final ValueListener3 listener;
    final PluginLoader owner;

    RemovedForwarder(PluginLoader owner, ValueListener3 listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

@Override
    public void setOption(String name, boolean value) {
        listener.valueChanged(name, value);
    }
}
