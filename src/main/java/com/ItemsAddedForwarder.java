package com;

import java.util.List;

class ItemsAddedForwarder extends ListenerAdapter2 {
    final TemplateLoader handler;
    final PluginLoader owner;

    ItemsAddedForwarder(PluginLoader owner, TemplateLoader handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void setItems(List entries) {
        this.handler.accept(entries);
    }
}
