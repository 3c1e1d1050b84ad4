/*
 * Turns left-button mouse presses into press actions on an EventRegistry. A release disarms it
 * again.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class PressToggleListener extends MouseAdapter {
    final EventRegistry owner;

    PressToggleListener(EventRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The press is ignored unless the registry is pressable and enabled and the left button
        // was used.
        if (!owner.isPressable() || !owner.isEnabled() || !SwingUtilities.isLeftMouseButton(e)) {
            return;
        }

        owner.setArmed(true);
        owner.requestFocusInWindow();
        owner.startPress();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Only an armed registry reacts, so a release after an ignored press does nothing.
        if (owner.isArmed() && SwingUtilities.isLeftMouseButton(e)) {
            owner.setArmed(false);
            owner.repaint();
        }
    }
}
