/*
 * Key handler that ignores the event and triggers the action registry on every key.
 */
package com;

import java.awt.event.KeyEvent;

class KeyEventHandler2 implements KeyHandler {
   @Override
   public void handleKey(KeyEvent e) {
      ActionRegistry.trigger();
   }
}
