/*
 * Refreshes its FocusAwareField on every property change it receives, whatever the property name
 * or values.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeRefresher2 implements PropertyChangeListener {
    final FocusAwareField owner;

    PropertyChangeRefresher2(FocusAwareField focusAwareField) {
        this.owner = focusAwareField;
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        this.owner.refresh();
    }
}
