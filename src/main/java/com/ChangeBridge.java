/*
 * Relays every change event to the bound slider binding by calling syncNow; the event itself is
 * ignored.
 */
package com;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeBridge implements ChangeListener {
    final SliderBinding target;

    ChangeBridge(SliderBinding target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.syncNow();
    }
}
