package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverRepaintAdapter extends MouseAdapter {
    final IconButton2 panel;
    HoverRepaintAdapter(IconButton2 panel) {
        super();
        this.panel = panel;
    }

    /**
     * The hover state is stored before repainting, so the repaint draws the new state.
     */
    public void mouseEntered(MouseEvent e) {
        IconButton2.setHovered(panel, true);
        panel.repaint();
    }

    public void mouseExited(MouseEvent e) {
        IconButton2.setHovered(panel, false);
        panel.repaint();
    }
}
