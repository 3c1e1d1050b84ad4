/*
 * Shows the editor panel's menu on a right-button press, but only while the panel is enabled.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class RightClickListener extends MouseAdapter {
    final EditorPanel target;

    RightClickListener(EditorPanel target) {
        this.target = target;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The menu opens on press, not on release.
        if (target.isEnabled() && SwingUtilities.isRightMouseButton(e)) {
            target.showMenu();
        }
    }
}
