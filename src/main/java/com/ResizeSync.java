/*
 * Property change listener for a file chooser dialog that clears the preferred sizes of the OK and
 * cancel buttons, passes both buttons to MouseUtils.prepareComponents, then revalidates the
 * content pane so the layout is redone.
 */
package com;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ResizeSync implements PropertyChangeListener {
    final BasePanel2 contentPane;
    final FileChooserDialog dialog;

    ResizeSync(FileChooserDialog dialog, BasePanel2 contentPane) {
        this.dialog = dialog;
        this.contentPane = contentPane;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Clearing the sizes first keeps stale preferred sizes from being reused when the buttons
        // are prepared again.
        dialog.okButton.setPreferredSize(null);
        dialog.cancelButton.setPreferredSize(null);
        MouseUtils.prepareComponents(new Component[]{dialog.okButton, dialog.cancelButton});
        contentPane.revalidate();
    }
}
