/*
 * Key handler that closes the given popup on any key, whatever the key; the stored owner is not
 * read here.
 */
package com;

import java.awt.event.KeyEvent;

class KeyEventAdapter2 implements KeyHandler {
   final Popup2 target;
   final TextDialogTask owner;

   KeyEventAdapter2(final TextDialogTask owner, Popup2 target) {
      this.owner = owner;
      this.target = target;
   }

   @Override
   public void handleKey(KeyEvent keyEvent) {
      target.dismiss();
   }
}
