/*
 * Activates a PressTarget on each mouse press unless the target is locked.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressListener extends MouseAdapter {

    final PressTarget target;

    PressListener(PressTarget j) {
        this.target = j;
    }

    @Override
    public void mousePressed(MouseEvent evt) {
        // locked is read at every press, so a change applies from the next press on.
        if (!target.locked) {
            target.activate();
        }
    }
}
