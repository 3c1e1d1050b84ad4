/*
 * Forwards setItems callbacks unchanged to the wrapped TemplateLoader's accept; every other
 * listener callback keeps the inherited empty behaviour.
 */
package com;

import java.util.List;

class ItemsAddedForwarder<T extends Plugin> extends ListenerAdapter2<T> {
    final TemplateLoader handler;
    final Registry3 owner;

    ItemsAddedForwarder(Registry3 owner, TemplateLoader handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void setItems(List entries) {
        this.handler.accept(entries);
    }
}
