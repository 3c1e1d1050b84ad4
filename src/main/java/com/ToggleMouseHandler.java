package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Обрабатывает нажатия мыши для ActionController
 */
class ToggleMouseHandler extends MouseAdapter {

   final ActionController owner;

   ToggleMouseHandler(ActionController owner) {
      this.owner = owner;
   }

   @Override
   public void mousePressed(MouseEvent mouseEvent) {
      int i = ActionController.C_3();
      if (this.owner.N) {
         if (MouseUtils.isPrimaryButton(mouseEvent)) {
            this.owner.v_4();
            if (i == 0) {
               return;
            }
         }

         this.owner.d_3();
      }
   }
}
