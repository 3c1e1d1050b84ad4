/*
 * Forwards every action event to the owning EditorPanel's onAction method and ignores the event
 * object itself.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to an editor panel.
 */
class ActionDelegate implements ActionListener {
    final EditorPanel owner;
    ActionDelegate(EditorPanel editorPanel) {
        owner = editorPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onAction();
    }
}
