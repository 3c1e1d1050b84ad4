package com;

class FileChangeWatcher implements Runnable {
   final StreamState state;

   FileChangeWatcher(StreamState state) {
      this.state = state;
   }

   @Override
   public void run() {
      long currentModified = StreamState.getFile(this.state).lastModified();
      if (!(currentModified <= StreamState.getLastModified())) {
         StreamState.setLastModified(Long.valueOf(currentModified));

         try {
            StreamState.reload(this.state);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
