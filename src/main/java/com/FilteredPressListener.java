/*
 * Forwards mouse presses to a MouseHandler2, optionally only those whose MouseSource, derived from
 * the event, is the configured one.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FilteredPressListener extends MouseAdapter {
    final MouseSource filter;
    final MouseHandler2 handler;

    FilteredPressListener(MouseSource filter, MouseHandler2 handler) {
        this.filter = filter;
        this.handler = handler;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // A null filter accepts every press; otherwise the event's source is matched by reference
        // with ==.
        if(this.filter == null || this.filter == MouseSource.fromEvent(event)) {
            this.handler.handleMouse(event);
        }

    }
}
