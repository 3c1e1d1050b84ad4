/*
 * Action listener that, unless the owner panel's canvas is locked, replaces the canvas value with
 * Serializer.normalize applied to its current value.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {

    final ImageEditorPanel owner;

    ResetListener(ImageEditorPanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!ImageEditorPanel.canvasOf(owner).isLocked()) {
            ImageEditorPanel.canvasOf(owner).setValue(Serializer.normalize(ImageEditorPanel.canvasOf(owner).getValue()));
        }
    }
}
