/*
 * On any property change, revalidates and then repaints the owner's content pane, so the layout is
 * recomputed before painting; the event itself is not inspected.
 */
package com.briletix;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RevalidatingChangeListener implements PropertyChangeListener {
  final RootPaneUi owner;

  RevalidatingChangeListener(RootPaneUi owner) {
    super();
    this.owner = owner;
  }

  public void propertyChange(final PropertyChangeEvent e) {
    owner.contentPane.revalidate();
    owner.contentPane.repaint();
  }
}
