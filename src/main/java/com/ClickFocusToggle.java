/*
 * On a primary-button press over an enabled ToggleButton, requests focus for it and then calls a_8
 * with the negation of its e() value.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickFocusToggle extends MouseAdapter {

   final ToggleButton target;

   ClickFocusToggle(ToggleButton target) {
      this.target = target;
   }

   @Override
   public void mousePressed(MouseEvent e) {
      if (MouseUtils.isPrimaryButton(e) && this.target.isEnabled()) {
         this.target.requestFocusInWindow();
         this.target.a_8(!this.target.e());
      }
   }
}
