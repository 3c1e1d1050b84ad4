/*
 * Button listener that, on each click, asks the owning context-menu listener's panel to execute
 * with this listener's label model and the fixed argument 4.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener2 implements ActionListener {
   final LabelModel model;
   final ContextMenuListener owner;

   ButtonActionListener2(ContextMenuListener panel, LabelModel model) {
      this.owner = panel;
      this.model = model;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
			 this.owner.panel.execute(this.model, 4);
   }
}
