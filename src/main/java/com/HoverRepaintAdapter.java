/*
 * Marks the panel hovered when the pointer enters and unhovered when it leaves, repainting each
 * time so the change shows.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverRepaintAdapter extends MouseAdapter {
    final HoverPanel panel;
    HoverRepaintAdapter(HoverPanel panel) {
        super();
        this.panel = panel;
    }

    public void mouseEntered(MouseEvent e) {
        HoverPanel.setHovered(panel, true);
        panel.repaint();
    }

    public void mouseExited(MouseEvent e) {
        HoverPanel.setHovered(panel, false);
        panel.repaint();
    }
}
