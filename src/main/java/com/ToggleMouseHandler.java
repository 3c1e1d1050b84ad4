/*
 * On a mouse press while owner.N is set, a primary-button press calls v_4 and stops there when
 * ActionController2.C_3() returned 0; otherwise d_3 runs as well. Presses while N is false do
 * nothing.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Обрабатывает нажатия мыши для ActionController2
 */
class ToggleMouseHandler extends MouseAdapter {

   final ActionController2 owner;

   ToggleMouseHandler(ActionController2 owner) {
      this.owner = owner;
   }

   @Override
   public void mousePressed(MouseEvent mouseEvent) {
      int i = ActionController2.C_3();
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
