/*
 * Relays move and resize events of one component to its LayoutController. While the owner's flag e
 * is set, each event calls owner.b with the component and bounds provider, then c on the finisher.
 * While e is false, both events are ignored.
 */
package com;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/*
 * Синхронизирует компонент при его перемещении и изменении размера
 */
class ComponentSyncListener extends ComponentAdapter {

   final Component component;
   final ValueProvider boundsSupplier;
   final CompletionHandler finisher;

   final LayoutController owner;

   ComponentSyncListener(LayoutController owner, Component component, ValueProvider boundsSupplier, CompletionHandler finisher) {

      this.owner = owner;

      this.component = component;
      this.boundsSupplier = boundsSupplier;
      this.finisher = finisher;
   }

   // обработчик перемещения компонентов
   @Override
   public void componentMoved(ComponentEvent componentEvent) {
      if (this.owner.e) {
         this.owner.b(this.component, this.boundsSupplier);
         this.finisher.c();
      }
   }

   // обработчик изменения размера компонентов
   @Override
   public void componentResized(ComponentEvent componentEvent) {
      if (this.owner.e) {
         // Same order as on move: b runs first, then the finisher's c.
         this.owner.b(this.component, this.boundsSupplier);
         this.finisher.c();
      }
   }
}
