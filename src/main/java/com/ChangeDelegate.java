/*
 * Property change listener that calls refresh on the given BorderedUi for every event, whatever
 * property changed.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ChangeDelegate implements PropertyChangeListener {
    final BorderedUi ui;

    ChangeDelegate(BorderedUi ui) {
        this.ui = ui;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent e) {
        ui.refresh();
    }
}
