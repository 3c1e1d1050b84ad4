/*
 * Refreshes its FocusAwareField on each resize; moves, shows and hides fall through to
 * ComponentAdapter's empty methods.
 */
package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter4 extends ComponentAdapter {
    final FocusAwareField owner;

    ResizeAdapter4(FocusAwareField focusAwareField) {
        this.owner = focusAwareField;
    }

    @Override
    public void componentResized(ComponentEvent componentEvent) {
        this.owner.refresh();
    }
}
