/*
 * Ignores every action event; the stored Document2 reference is never read.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener implements ActionListener {
   final Document2 owner;

   NoOpActionListener(Document2 owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
   }
}
