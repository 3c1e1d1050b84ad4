/*
 * Timer tick handler that moves the hover step by one per tick, up toward HOVER_STEPS while
 * hovered and down toward zero otherwise, repainting after each step and stopping the hover timer
 * at either end.
 */
package com.i;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class HoverAnimationListener implements ActionListener {

    final JComponent component;
    final StyledRadioButtonUI owner;

    HoverAnimationListener(StyledRadioButtonUI owner, JComponent component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Unlike the check animation, the bound here is HOVER_STEPS itself, so the step can reach
        // that value.
        if (owner.isHovered() && owner.hoverStep() < StyledRadioButtonUI.HOVER_STEPS) {
            owner.nextHoverStep();
            component.repaint();
        } else if (!owner.isHovered() && owner.hoverStep() > 0) {
            owner.previousHoverStep();
            component.repaint();
        } else {
            owner.hoverTimer().stop();
        }
    }
}
