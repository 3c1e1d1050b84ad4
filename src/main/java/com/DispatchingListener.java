/*
 * Forwards every action event to the handler together with the stored item; the event itself and
 * the owner are not used.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchingListener implements ActionListener {
   final ActionHandler handler;
   final LabelModel item;
   final RowComponentFactory owner;

   DispatchingListener(RowComponentFactory owner, ActionHandler handler, LabelModel item) {
      this.owner = owner;
      this.handler = handler;
      this.item = item;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.handler.handle(this.item);
   }
}
