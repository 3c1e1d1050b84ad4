/*
 * Forwards setValues callbacks unchanged to the wrapped SourceLoader's accept; every other
 * listener callback keeps the inherited empty behaviour.
 */
package com;

import java.util.List;

class ItemsRemovedForwarder<T extends Plugin> extends ListenerAdapter2<T> {
    final SourceLoader handler;
    final Registry3 owner;

    ItemsRemovedForwarder(Registry3 owner, SourceLoader handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void setValues(List values) {
        handler.accept(values);
    }

}
