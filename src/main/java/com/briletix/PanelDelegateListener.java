/*
 * An action listener that ignores the event's contents and calls delegateAction on the owning
 * RootPaneUi for each action.
 */
package com.briletix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelDelegateListener implements ActionListener {
  final RootPaneUi owner;

  PanelDelegateListener(RootPaneUi owner) {
    this.owner = owner;
  }

  public void actionPerformed(final ActionEvent e) {
    owner.delegateAction();
  }
}
