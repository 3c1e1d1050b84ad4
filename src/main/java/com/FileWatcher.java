/*
 * Polls a file owned by a DataIndex and reloads the index when the file's modification time passes
 * a stamp. That stamp lives in DataIndex's static state, so every watcher shares it.
 */
package com;

class FileWatcher implements Runnable {
   final DataIndex reloader;
   private static final String reloadMessage;

   FileWatcher(DataIndex reloader) {
      this.reloader = reloader;
   }

   @Override
   public void run() {
      long lastModified = DataIndex.getFile(this.reloader).lastModified();
      if (lastModified > DataIndex.getLastModified()) {
         // The stamp is advanced before reloading, so a reload that throws is not retried until
         // the file changes again; File.lastModified yields 0 for a missing file, which never
         // beats a non-negative stamp.
         DataIndex.setLastModified(lastModified);

         try {
            DataIndex.reload(this.reloader);
            System.out.println(reloadMessage);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   static {
      char[] chars = "".toCharArray();

      for (int n = 0; n < chars.length; n++) {
         int mask;
         switch(n % 7) {
         case 0:
            mask = 91;
            break;
         case 1:
            mask = 22;
            break;
         case 2:
            mask = 95;
            break;
         case 3:
            mask = 37;
            break;
         case 4:
            mask = 55;
            break;
         case 5:
            mask = 114;
            break;
         default:
            mask = 30;
         }

         chars[n] = (char)(chars[n] ^ (90 ^ mask));
      }

      reloadMessage = (new String(chars)).intern();
   }
}
