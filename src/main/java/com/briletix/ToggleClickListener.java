package com.briletix;

import support.GuardException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Toggles between the maximized and restored window states
 * when an action is performed.
 */
class ToggleClickListener implements ActionListener {
  final RootPaneUi owner;

  ToggleClickListener(RootPaneUi owner) {
    super();
    this.owner = owner;
  }

  public void actionPerformed(final ActionEvent e) {
    GuardException[] nre = BaseDialog.currentGuards();

    if (owner.canToggle()) {
      if (owner.isMaximized()) {
        owner.restore();
        if (nre != null) return;
      }
      owner.maximize();
    }
  }
}
