/*
 * Has the dialog host recompute its location both when the watched component gains an ancestor and
 * whenever an ancestor moves.
 */
package com;

import javax.swing.event.AncestorEvent;

class PositionAncestorListener extends AncestorAdapter {
    final DialogHost owner;

    PositionAncestorListener(final DialogHost owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void ancestorAdded(final AncestorEvent ancestorEvent) {
        this.owner.updateLocation();
    }

    @Override
    public void ancestorMoved(final AncestorEvent ancestorEvent) {
        this.owner.updateLocation();
    }
}
