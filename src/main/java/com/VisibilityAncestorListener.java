/*
 * Marks the dialog host as not showing when the watched component loses an ancestor, and has it
 * recompute its location whenever an ancestor moves.
 */
package com;

import javax.swing.event.AncestorEvent;

class VisibilityAncestorListener extends AncestorAdapter {
    final DialogHost owner;

    VisibilityAncestorListener(final DialogHost owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void ancestorRemoved(final AncestorEvent ancestorEvent) {
        this.owner.setShowing(false);
    }

    @Override
    public void ancestorMoved(final AncestorEvent ancestorEvent) {
        this.owner.updateLocation();
    }
}
