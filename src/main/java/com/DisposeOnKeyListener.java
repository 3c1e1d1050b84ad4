/*
 * On any key, if the owner has a dialog, marks it as not open and disposes it; otherwise does
 * nothing.
 */
package com;

import java.awt.event.KeyEvent;

class DisposeOnKeyListener implements KeyHandler {
  @Override
  public void handleKey(KeyEvent keyevent) {
    if (Dialog2.getDialog(owner) != null) {
      Dialog2.setOpen(owner, false);
      Dialog2.getDialog(owner).dispose();
    }
  }

  final Dialog2 owner;

  DisposeOnKeyListener(Dialog2 dialog2) {
    owner = dialog2;
  }
}
