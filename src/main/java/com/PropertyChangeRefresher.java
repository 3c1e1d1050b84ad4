/*
 * Listener that ignores the event's contents and calls refresh() on its owning FocusAwareField for
 * every change.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeRefresher implements PropertyChangeListener {

    final FocusAwareField owner;

    PropertyChangeRefresher(FocusAwareField owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        owner.refresh();
    }
}
