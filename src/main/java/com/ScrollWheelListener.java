/*
 * Reads the slider value, shifts it by the wheel rotation, clamps it and writes it to the holder's
 * bar.
 */
package com;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

// Adds mouse wheel scrolling support to the panel
class ScrollWheelListener implements MouseWheelListener {

    final PanelHolder owner;

    ScrollWheelListener(PanelHolder owner) {
        this.owner = owner;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent evt) {
        // A positive rotation, toward the user, lowers the value. Example: value 0, minimum 0,
        // rotation 1 gives -1, which is clamped to 0.
        int newValue = PanelHolder.sliderOf(owner).getValue() - evt.getWheelRotation();
        newValue = Math.min(Math.max(PanelHolder.lowerBoundOf(owner).getMinimum(), newValue),
                PanelHolder.upperBoundOf(owner).getMaximum());
        PanelHolder.barOf(owner).setValue(newValue);
    }
}
