/*
 * Starts a Swing drag export from the owner component: a mouse press arms it, and the next drag
 * hands the event to the owner's TransferHandler.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

class DragStarter extends MouseAdapter {
    public boolean dragArmed;

    final JComponent owner;

    DragStarter(JComponent owner) {
        super();
        this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
        dragArmed = true;
    }

    public void mouseDragged(MouseEvent e) {
        if (dragArmed) {
            TransferHandler handler = owner.getTransferHandler();
            handler.exportAsDrag(owner, e,
                    handler.getSourceActions(owner));
            // Disarming limits each press to one export; later drags are ignored until the next
            // press.
            dragArmed = false;
        }
    }
}
