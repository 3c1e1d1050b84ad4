/*
 * Calls syncNow on the TabbedPaneBinding given at construction whenever any ChangeEvent arrives;
 * the event's contents are ignored.
 */
package com;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StateChangeForwarder  implements ChangeListener {

    final TabbedPaneBinding target;

    StateChangeForwarder(TabbedPaneBinding target) {

        this.target = target;

    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.syncNow();
    }

}
