/*
 * Component listener that, on each resize or move of the watched component, reads a fresh value
 * from the ValueProvider and passes it with the stored component to the owning Popup2's
 * updateBounds.
 */
package com;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class BoundsUpdateListener extends ComponentAdapter {
    final Component component;
    final ValueProvider boundsSource;
    final Popup2 owner;

    BoundsUpdateListener(Popup2 owner, Component component, ValueProvider boundsSource) {
        this.owner = owner;
        this.component = component;
        this.boundsSource = boundsSource;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        // The provider's value is cast to Rectangle, so the provider must supply a Rectangle or
        // every event throws ClassCastException.
        this.owner.updateBounds(this.component, (Rectangle) this.boundsSource.get());
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        this.owner.updateBounds(this.component, (Rectangle) this.boundsSource.get());
    }
}
