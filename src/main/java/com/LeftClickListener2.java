/*
 * Mouse listener that turns a left-button press anywhere on a ClickablePanel into a click on that
 * panel's button.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class LeftClickListener2 extends MouseAdapter {
    final ClickablePanel owner;

    LeftClickListener2(ClickablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        if (SwingUtilities.isLeftMouseButton(event)) {
            // doClick(0) fires the button's action with no press delay, so it acts on the press
            // rather than waiting for a release.
            ClickablePanel.getButton(this.owner).doClick(0);
        }
    }
}
