/*
 * Mouse listener that requests focus within the window for the ImagePanel2 whenever a press
 * reaches it.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FocusOnPressListener extends MouseAdapter {
    final ImagePanel2 panel;

    FocusOnPressListener(ImagePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        panel.requestFocusInWindow();
    }
}
