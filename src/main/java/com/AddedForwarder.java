/*
 * Forwards only setFlag callbacks to the wrapped ValueListener3 as valueChanged(name, value);
 * every other listener callback keeps the inherited empty behaviour.
 */
package com;

class AddedForwarder<T extends Plugin> extends ListenerAdapter2<T> {
    final ValueListener3 listener;
    final Registry3 owner;

    AddedForwarder(Registry3 owner, ValueListener3 listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void setFlag(String name, boolean value) {
        this.listener.valueChanged(name, value);
    }

}
