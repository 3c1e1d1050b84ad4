/*
 * Global AWT event listener that calls FocusUtil.hideAll whenever a mouse wheel event is
 * dispatched and ignores every other event type.
 */
package com;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseWheelEvent;

/*
 * Реагирует на события колёсика мыши
 */
class WheelEventListener implements AWTEventListener {
   @Override
   public void eventDispatched(AWTEvent awtEvent) {
      if (awtEvent instanceof MouseWheelEvent) {
         FocusUtil.hideAll();
      }
   }
}
