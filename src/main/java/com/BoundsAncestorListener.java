/*
 * Keeps a component placed inside a region that can change: each time an ancestor moves, the
 * provider is asked for the current bounds and the owner popup repositions the component within
 * them.
 */
package com;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.event.AncestorEvent;

class BoundsAncestorListener extends AncestorAdapter {
    final Component component;
    final ValueProvider boundsProvider;
    final Popup2 owner;

    BoundsAncestorListener(final Popup2 owner, final Component component, final ValueProvider boundsProvider) {
        super();
        this.owner = owner;
        this.component = component;
        this.boundsProvider = boundsProvider;
    }

    @Override
    public void ancestorMoved(final AncestorEvent ancestorEvent) {
        // The provider is read again on every move, and its result is cast to Rectangle, so it
        // must supply one.
        this.owner.positionWithin(this.component, (Rectangle) this.boundsProvider.get());
    }
}
