package com;

import java.awt.event.MouseEvent;

public interface MouseHandler2 {
    /**
     * Called when a mouse event occurs.
     *
     * @param e the mouse event
     */
    void handleMouse(MouseEvent e);
}
