/*
 * Runs a polling loop, meant for its own thread, that keeps the window's display in step with the
 * animator until the animator's running flag is cleared. It reads the animator's running flag and
 * two timestamps, writes back the refresh time, and wakes every 100 ms.
 */
package com;

class AnimationLoop implements Runnable {
   final ActionTarget window;
   final Animator animator;

   AnimationLoop(Animator animator, ActionTarget window) {
      this.animator = animator;
      this.window = window;
   }

   public void run() {
      // Read once before the loop; its only use is to decide whether an interrupt ends the loop.
      int[] flags = Animator.getFlags();

      while(true) {
         if(!this.animator.running) {
            return;
         }

         // Refresh at most every 100 ms, and only when an update is pending
         if(this.animator.lastUpdateTime > this.animator.lastRefreshTime && System.currentTimeMillis() - this.animator.lastRefreshTime > 100L) {
            // Stamped before the refresh, so any update recorded after this point is newer than
            // the stamp and triggers the next refresh.
            this.animator.lastRefreshTime = System.currentTimeMillis();
            this.window.getDisplay().refresh();
         }

         try {
            Thread.sleep(100L);
         } catch (InterruptedException e) {
            e.printStackTrace();
            // With no flags, an interrupt is only logged and the loop keeps running.
            if(flags != null) {
               return;
            }
         }
      }
   }
}
