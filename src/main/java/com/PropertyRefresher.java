/*
 * Forwards every property change to target.refresh(), without looking at which property changed or
 * at its values.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyRefresher implements PropertyChangeListener {
    final FocusAwareField target;

    PropertyRefresher(FocusAwareField target) {
        this.target = target;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        this.target.refresh();
    }
}
