package com.briletix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to
 * the owning root pane UI controller.
 */
class PanelActionListener implements ActionListener {
  final RootPaneUi owner;

  PanelActionListener(RootPaneUi owner) {
    super();
    this.owner = owner;
  }

  public void actionPerformed(final ActionEvent e) {
    owner.performAction();
  }
}
