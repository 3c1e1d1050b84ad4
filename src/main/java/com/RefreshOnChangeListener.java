package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RefreshOnChangeListener implements PropertyChangeListener {
    final PanelHolder target;

    RefreshOnChangeListener(PanelHolder panelHolder) {
        target = panelHolder;
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        target.refresh();
    }
}
