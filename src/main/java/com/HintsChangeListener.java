/*
 * Copies new desktop rendering hints into the shared UiDefaults field whenever a property change
 * carries a RenderingHints value; other values are ignored.
 */
package com;

import java.awt.RenderingHints;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listener for desktop hints changes.
 */
class HintsChangeListener implements PropertyChangeListener {
  @Override public void propertyChange(PropertyChangeEvent e) {
    if (e.getNewValue() instanceof RenderingHints)
      UiDefaults.desktopHints = (RenderingHints)e.getNewValue();
  }
}
