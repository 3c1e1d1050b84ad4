/*
 * Handles every key, whichever it is, by requesting focus through FocusUtil for the component
 * given at construction.
 */
package com;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

class FocusOnKeyListener implements KeyHandler {
  @Override
  public void handleKey(KeyEvent keyevent) {
    FocusUtil.requestFocus((Component) component);
  }

  final JComponent component;

  FocusOnKeyListener(JComponent jcomponent) {
    component = jcomponent;
  }
}
