/*
 * Runs as a Runnable that hands one ActionEvent to the stored ActionListeners in list order.
 * Whether later listeners are reached depends on the flags array that run reads once before the
 * loop.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

class ActionNotifier implements Runnable {
    final List listeners;
    final ActionEvent event;
    final ActionEventSource source;

    ActionNotifier(ActionEventSource source, List listeners, ActionEvent event) {
        super();
        this.source = source;
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public void run() {
        final String[] flags = ActionEventSource.getFlags();
        for (final var it = listeners.iterator(); it.hasNext(); ) {
            // The raw List is cast element by element, so an entry that is not an ActionListener
            // throws ClassCastException at this point.
            final ActionListener listener = (ActionListener) it.next();
            listener.actionPerformed(event);

            if (flags != null) {
                break;
            }
        }
    }
}
