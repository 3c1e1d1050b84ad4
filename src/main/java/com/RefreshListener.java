/*
 * Refreshes the target on any property change, whatever the property's name or values.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RefreshListener implements PropertyChangeListener {
    final Refreshable target;

    RefreshListener(Refreshable target) {
        this.target = target;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        target.refresh();
    }
}
