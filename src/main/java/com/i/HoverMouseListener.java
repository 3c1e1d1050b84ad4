/*
 * Mouse listener that records on the owner whether the pointer is over the component. With
 * animation on it starts the owner's hover timer; otherwise it sets the hover step directly to
 * HOVER_STEPS on enter or zero on exit and repaints.
 */
package com.i;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

class HoverMouseListener extends MouseAdapter {

    final JComponent component;
    final StyledRadioButtonUI owner;

    HoverMouseListener(StyledRadioButtonUI owner, JComponent component) {
        super();

        this.owner = owner;
        this.component = component;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // The flag is set before the timer starts, so whatever reads isHovered on a tick sees the
        // new direction.
        owner.setHovered(true);

        if (owner.isAnimated()) {
            owner.hoverTimer().start();
        } else {
            owner.setHoverStep(StyledRadioButtonUI.HOVER_STEPS);
            component.repaint();
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        owner.setHovered(false);

        if (owner.isAnimated()) {
            owner.hoverTimer().start();
        } else {
            owner.setHoverStep(0);
            component.repaint();
        }
    }
}
