/*
 * Starts a drag export from a component when the left mouse button is pressed on it.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class DragStartAdapter extends MouseAdapter {
    DragStartAdapter(ImageTransferHandler handler, JComponent component) {
        super();
        this.handler = handler;
        this.component = component;
    }

    final JComponent component;
    final ImageTransferHandler handler;

    public void mousePressed(MouseEvent me) {
        // All three must hold: dragging enabled on the handler, the left button, and an enabled
        // component. The handler also chooses which source actions are offered.
        if (handler.isDragEnabled() && SwingUtilities.isLeftMouseButton(me) && component.isEnabled()) {
            handler.exportAsDrag(component, me, handler.getSourceActions(component));
        }
    }
}
