/*
 * Looks up the owner's component through FocusAwareField.componentOf on each focus event instead
 * of caching it, so each repaint goes to whatever component that lookup returns at the time.
 */
package com;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Repaints the owner's component whenever it gains or loses focus.
 */
class FocusRepainter implements FocusListener {

    final FocusAwareField owner;

    FocusRepainter(FocusAwareField field) {
        this.owner = field;
    }

    @Override
    public void focusLost(FocusEvent e) {
        FocusAwareField.componentOf(this.owner).repaint();
    }

    @Override
    public void focusGained(FocusEvent e) {
        FocusAwareField.componentOf(this.owner).repaint();
    }
}
