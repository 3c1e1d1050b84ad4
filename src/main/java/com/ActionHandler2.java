/*
 * Action listener that resets the view of the owner ImageEditorPanel's canvas, reached through the
 * static canvasOf accessor.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler2 implements ActionListener {
    final ImageEditorPanel owner;

    ActionHandler2(ImageEditorPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        ImageEditorPanel.canvasOf(owner).resetView();
    }
}
