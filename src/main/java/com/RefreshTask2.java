package com;

class RefreshTask2 implements Runnable {

   final ActionTarget target;

   RefreshTask2(ActionTarget target) {
      this.target = target;
   }

   @Override
   public void run() {
      this.target.ao();
   }
}
