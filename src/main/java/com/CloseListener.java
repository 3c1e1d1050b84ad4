/*
 * Button listener that sets the dialog's result to 1 before disposing it, so code reading result
 * after the dialog closes sees 1.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {
   final FileChooserDialog dialog;

   CloseListener(FileChooserDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialog.result = 1;
      this.dialog.dispose();
   }
}
