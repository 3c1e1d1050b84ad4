package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Lays a list's items out again when an item's orientation changes, which moves its indent. */
class ItemLayoutListener2 implements PropertyChangeListener {
    final ListPanel owner;

    ItemLayoutListener2(ListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        ListPanel.refreshFor(owner);
    }
}
