/*
 * Adapter that passes every component event it gets through onComponentEvent to its delegate's
 * handle method, unchanged.
 */
package com;

import java.awt.event.ComponentEvent;

class ForwardingComponentListener extends ComponentListenerBase {
   final ComponentEventHandler delegate;

   ForwardingComponentListener(ComponentEventHandler delegate) {
      this.delegate = delegate;
   }

   @Override
   public void onComponentEvent(ComponentEvent componentEvent) {
      this.delegate.handle(componentEvent);
   }
}
