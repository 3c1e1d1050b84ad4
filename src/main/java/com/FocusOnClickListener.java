package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A mouse adapter that requests the focus for its component when the mouse is pressed on it
 */
public class FocusOnClickListener extends MouseAdapter {
    @Override
    public void mousePressed(MouseEvent e) {
        e.getComponent().requestFocusInWindow();
    }
}
