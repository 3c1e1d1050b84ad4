/*
 * Action listener for a file chooser dialog's close button that sets the dialog's result to zero,
 * then disposes the dialog.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
    final FileChooserDialog dialog;
    
    CloseButtonListener(final FileChooserDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void actionPerformed(final ActionEvent evt) {
        this.dialog.result = 0;
        this.dialog.dispose();
    }
}
