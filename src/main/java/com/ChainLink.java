/*
 * Node in a chain linking back to its parent, with a fixed active flag and a mutable value.
 */
package com;

class ChainLink {
    final ChainLink parent;
    final boolean active;
    Object value;

    public ChainLink(ChainLink parent, boolean active) {
        this.parent = parent;
        this.active = active;
    }
}
