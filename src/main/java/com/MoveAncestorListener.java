/*
 * Keeps a component at a fixed geometry relative to a popup. Each time an ancestor moves, the
 * owner repositions the component using the x, y, width and height captured at construction, and
 * those values never change afterwards.
 */
package com;

import java.awt.Component;

import javax.swing.event.AncestorEvent;

class MoveAncestorListener extends AncestorAdapter {
    final Component component;
    final int x;
    final int y;
    final int width;
    final int height;
    final Popup2 owner;

    MoveAncestorListener(final Popup2 owner, final Component component, final int x, final int y, final int width, final int height) {
        super();
        this.owner = owner;
        this.component = component;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void ancestorMoved(final AncestorEvent ancestorEvent) {
        this.owner.positionAt(this.component, this.x, this.y, this.width, this.height);
    }
}
