package com.briletix;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Triggers a state refresh of the owning root pane UI
 * whenever a property change is reported.
 */
class PanelChangeListener implements PropertyChangeListener {
  final RootPaneUi owner;

  PanelChangeListener(RootPaneUi owner) {
    this.owner = owner;
  }

  public void propertyChange(PropertyChangeEvent e) {
    owner.refreshState();
  }
}
