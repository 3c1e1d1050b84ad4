/*
 * Swing change listener that, on every state change, asks ImageEditorPanel to refresh the info of
 * its owning panel.
 */
package com;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeHandler implements ChangeListener {
    final ImageEditorPanel owner;

    ChangeHandler(ImageEditorPanel owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        ImageEditorPanel.refreshInfoOf(this.owner);
    }
}
