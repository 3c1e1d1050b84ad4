/*
 * Property listener that calls refresh on its MenuItemUIBase owner for every property change,
 * whatever the property or value.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RefreshOnChange implements PropertyChangeListener {
    final MenuItemUIBase owner;

    RefreshOnChange(MenuItemUIBase owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        this.owner.refresh();
    }
}
