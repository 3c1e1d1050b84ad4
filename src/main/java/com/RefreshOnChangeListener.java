/*
 * Refreshes its target on every property change, ignoring which property changed and its old and
 * new values.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RefreshOnChangeListener implements PropertyChangeListener {
    final Refreshable target;

    RefreshOnChangeListener(Refreshable panelHolder) {
        target = panelHolder;
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        target.refresh();
    }
}
