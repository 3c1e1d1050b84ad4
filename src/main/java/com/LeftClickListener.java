/*
 * Mouse listener that activates its ChooserSettings2 owner on a press of the left button and
 * ignores other buttons.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class LeftClickListener extends MouseAdapter {
    final ChooserSettings2 owner;

    LeftClickListener(ChooserSettings2 owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        if(SwingUtilities.isLeftMouseButton(event)) {
            this.owner.activate();
        }

    }
}
