/*
 * Forwards only setOption callbacks to the wrapped ValueListener3 as valueChanged(name, value);
 * every other listener callback keeps the inherited empty behaviour.
 */
package com;

class RemovedForwarder<T extends Plugin> extends ListenerAdapter2<T> {
    final ValueListener3 listener;
    final Registry3 owner;

    RemovedForwarder(Registry3 owner, ValueListener3 listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

@Override
    public void setOption(String name, boolean value) {
        listener.valueChanged(name, value);
    }
}
