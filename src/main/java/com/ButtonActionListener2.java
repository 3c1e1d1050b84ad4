package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener2 implements ActionListener {
   final LabelModel model;
   final ActionOwner2 owner;

   ButtonActionListener2(ActionOwner2 panel, LabelModel model) {
      this.owner = panel;
      this.model = model;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
			 this.owner.panel.execute(this.model, 4);
   }
}
