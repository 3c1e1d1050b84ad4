/*
 * Logger2 that discards everything: isEnabled always reports false and log ignores its input.
 */
package com;

class NullListener implements Logger2 {
   @Override
   public boolean isEnabled(int level) {
      return false;
   }

   @Override
   public void log(int level, String message) {
   }
}
