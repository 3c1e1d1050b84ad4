/*
 * Runnable that, when run, submits a new RefreshTask built from itself to the owner's executor, so
 * that task can read the file field.
 */
package com;

import java.io.File;

class FileTask implements Runnable {
   final File file;
   final ExecutorOwner owner;

   FileTask(ExecutorOwner owner, File file) {
      this.owner = owner;
      this.file = file;
   }

   @Override
   public void run() {
      this.owner.executor.execute(new RefreshTask(this));
   }
}
