/*
 * Mouse listener for a FileEntryPanel: every press focuses the panel and ends with
 * FileEntryPanel.fitToViewport, while a right-button press either flips the label between two
 * texts or flips the owner's marked state, chosen by the owner's togglesLabel flag.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ToggleTextMouseListener extends MouseAdapter {
    final FileList2 owner;
    final BaseLabel label;
    final String textOnToggled, textOnDefault;
    private boolean toggled;
    final FileEntryPanel panel;

    ToggleTextMouseListener(FileEntryPanel panel, FileList2 owner, BaseLabel label, String textOnToggled, String textOnDefault) {
        this.panel = panel;
        this.owner = owner;
        this.label = label;
        this.textOnToggled = textOnToggled;
        this.textOnDefault = textOnDefault;

        // The flag is read once from the owner here and afterwards flipped only in this listener,
        // so later changes to the owner's state are not seen.
        this.toggled = FileList2.isToggled(panel.owner);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        panel.requestFocusInWindow();
        if (SwingUtilities.isRightMouseButton(e)) {
            if (panel.owner.togglesLabel) {
                toggled = !toggled;
                this.label.setText(toggled ? this.textOnToggled : this.textOnDefault);
            } else {
                this.panel.owner.setMarked(!this.panel.owner.isMarked());
            }
        }
        FileEntryPanel.fitToViewport(this.panel);
    }
}
