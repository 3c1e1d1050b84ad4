/*
 * Checks the watched file's modification time and, when it is newer than the time recorded
 * statically in MappedRecordIndex, records it and reloads the index, printing any reload failure.
 */
package com;

class FileChangeWatcher implements Runnable {
   final MappedRecordIndex state;

   FileChangeWatcher(MappedRecordIndex state) {
      this.state = state;
   }

   @Override
   public void run() {
      long currentModified = MappedRecordIndex.getFile(this.state).lastModified();
      if (!(currentModified <= MappedRecordIndex.getLastModified())) {
         // The time is stored before reloading, so a failed reload is not retried until the file
         // changes again.
         MappedRecordIndex.setLastModified(Long.valueOf(currentModified));

         try {
            MappedRecordIndex.reload(this.state);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
