/*
 * On Up when the panel is expandable, or on Left when it is mirrored, moves list focus back one
 * item, wrapping from the first item to the last.
 */
package com;

import java.awt.event.KeyEvent;

class KeyNavigationHandler implements KeyHandler {
   final ListPanel owner;

   KeyNavigationHandler(ListPanel container) {
      this.owner = container;
   }

   @Override
   public void handleKey(KeyEvent e) {
      String[] flags = LayoutConfig.getGuard();
      if (ListPanel.readExpandable(this.owner) && KeyBindings.UP.matches(e) || ListPanel.readMirrored(this.owner) && KeyBindings.LEFT.matches(e)) {
         int i = this.owner.getSelectedIndex();
         // With no selection (-1), focus goes to the last item; with 5 items that is index 4.
         if (i == -1) {
            this.owner.focusItem(this.owner.getItemCount() - 1);
            if (flags == null) {
               return;
            }
         }

         // From index 0 focus wraps to getItemCount() - 1.
         this.owner.focusItem(i > 0 ? i - 1 : this.owner.getItemCount() - 1);
      }
   }
}
