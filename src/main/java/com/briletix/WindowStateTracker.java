package com.briletix;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

/**
 * Records changes in the window state (maximized, iconified, etc.)
 * and refreshes the owning UI.
 */
class WindowStateTracker implements WindowStateListener {
  final RootPaneUi owner;

  WindowStateTracker(RootPaneUi owner) {
    this.owner = owner;
  }

  public void windowStateChanged(WindowEvent e) {
    owner.windowState = e.getNewState();
    owner.refreshWindowState();
  }
}
