/*
 * Listens for component resize events and calls ActionTarget.refresh on the owner for every
 * resize.
 */
package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {

    final ActionTarget owner;

    ResizeListener(final ActionTarget value) {
        owner = value;
    }

    @Override
    public void componentResized(ComponentEvent evt) {
        ActionTarget.refresh(owner);
    }

}
