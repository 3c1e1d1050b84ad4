/*
 * Lists the browser panel's current directory through its TransferManager and hands the resulting
 * node to a RemoveNodeTask on the Swing event thread, waiting until it finishes. Any failure is
 * printed and shown in a message dialog, and the up button stays disabled for the whole run.
 */
package unnamed;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class LoadTask2 implements Runnable {

   final FileBrowserPanel2 owner;
   String errorMessage;
   private static final String errorPrefix;

   LoadTask2(FileBrowserPanel2 panel) {
      this.owner = panel;
      this.errorMessage = null;
   }

   @Override
   public void run() {
      owner.upButton.setEnabled(false);
      TransferManager source = owner.source;
      String path = owner.currentPath;

      try {
         FileNode node = source.listDirectory(path);
         // invokeAndWait blocks until the task ends; an exception thrown inside the task arrives
         // wrapped and is caught below.
         SwingUtilities.invokeAndWait(new RemoveNodeTask(this, node));
      } catch (Exception e) {
         e.printStackTrace();
         this.errorMessage = errorPrefix + e;
      }

      if(this.errorMessage != null) {
         JOptionPane.showMessageDialog(owner, this.errorMessage);
      }

      // Runs on both paths, since every exception is caught above.
      owner.upButton.setEnabled(true);
   }

   static {
      char[] chars = "".toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int mask;
         switch(i % 7) {
         case 0:
            mask = 107;
            break;
         case 1:
            mask = 87;
            break;
         case 2:
            mask = 23;
            break;
         case 3:
            mask = 117;
            break;
         case 4:
            mask = 46;
            break;
         case 5:
            mask = 6;
            break;
         default:
            mask = 101;
         }

         chars[i] = (char)(chars[i] ^ (44 ^ mask));
      }

      errorPrefix = (new String(chars)).intern();
   }
}
