/*
 * Runnable whose only action is to call ao on its ActionTarget5 target.
 */
package com;

class RefreshTask2 implements Runnable {

   final ActionTarget5 target;

   RefreshTask2(ActionTarget5 target) {
      this.target = target;
   }

   @Override
   public void run() {
      this.target.ao();
   }
}
