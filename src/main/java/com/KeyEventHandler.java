/*
 * Key handler that ignores the event's details and calls r_3 on its ChooserSettings2 owner for
 * every key.
 */
package com;

import java.awt.event.KeyEvent;

/*
 * Передаёт нажатия клавиш владельцу
 */
class KeyEventHandler implements KeyHandler {
   final ChooserSettings2 owner;

   KeyEventHandler(ChooserSettings2 owner) {
      this.owner = owner;
   }

   @Override
   public void handleKey(KeyEvent keyEvent) {
      this.owner.r_3();
   }
}
