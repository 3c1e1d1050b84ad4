package com;

import java.util.List;

class ItemsRemovedForwarder extends ListenerAdapter2 {
    final SourceLoader handler;
    final PluginLoader owner;

    ItemsRemovedForwarder(PluginLoader owner, SourceLoader handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void setValues(List values) {
        handler.accept(values);
    }

}
