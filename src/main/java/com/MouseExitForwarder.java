/*
 * Mouse adapter that reacts only to mouse exit, passing that event to its handler's handleMouse;
 * presses, clicks and enters keep the empty MouseAdapter defaults.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Передаёт событие ухода мыши с компонента обработчику
 */
class MouseExitForwarder extends MouseAdapter {

   final MouseHandler2 handler;

   MouseExitForwarder(MouseHandler2 handler) {
      this.handler = handler;
   }

   @Override
   public void mouseExited(MouseEvent mouseEvent) {
      this.handler.handleMouse(mouseEvent);
   }
}
