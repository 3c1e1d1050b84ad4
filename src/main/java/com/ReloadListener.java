/*
 * Action listener that refreshes the panel's view each time it fires; it keeps the panel, so the
 * view is looked up anew on each event.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadListener implements ActionListener {
   final Document2 panel;

   ReloadListener(Document2 panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent event) {
      this.panel.view.refresh();
   }
}
