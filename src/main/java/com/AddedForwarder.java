package com;

class AddedForwarder extends ListenerAdapter2 {
    final ValueListener3 listener;
    final PluginLoader owner;

    AddedForwarder(PluginLoader owner, ValueListener3 listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void setFlag(String name, boolean value) {
        this.listener.valueChanged(name, value);
    }

}
