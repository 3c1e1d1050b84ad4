package com;

class OwnerTask implements Runnable {

   final DeferredPropertyListener owner;

   OwnerTask(DeferredPropertyListener owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.owner.b_4().a(this.owner.owner);
   }
}
