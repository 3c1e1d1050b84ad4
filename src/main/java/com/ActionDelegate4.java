/*
 * Forwards an action event to the panel held by the given ContextMenuListener, calling its
 * handleAction and ignoring the event's own details.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate4 implements ActionListener {
    final ContextMenuListener listener;

    ActionDelegate4(ContextMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void actionPerformed(final ActionEvent evt) {
        // The listener is reached on each event rather than captured at construction, so a panel
        // swapped on the listener later is the one called.
        listener.panel.handleAction();
    }
}
