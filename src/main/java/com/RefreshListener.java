package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RefreshListener implements PropertyChangeListener {
    final RefreshTarget target;

    RefreshListener(RefreshTarget target) {
        this.target = target;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        target.refresh();
    }
}
