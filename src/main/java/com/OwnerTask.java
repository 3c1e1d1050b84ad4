/*
 * Runnable that calls notifyDivider on the owner's panel host, passing that same panel.
 */
package com;

class OwnerTask implements Runnable {

   final DeferredPropertyListener owner;

   OwnerTask(DeferredPropertyListener owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.panel.getHost().notifyDivider(this.owner.panel);
   }
}
