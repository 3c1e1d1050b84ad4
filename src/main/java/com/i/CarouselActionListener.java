/*
 * Timer tick handler for the check animation: while checked it advances one frame toward the last
 * entry of checkIcons, while unchecked it steps back toward zero, repainting after each step and
 * stopping the check timer once neither move applies.
 */
package com.i;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarouselActionListener implements ActionListener {

    final StyledRadioButtonUI owner;

    CarouselActionListener(StyledRadioButtonUI owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The bound is size minus one, so checkStep never goes past the last valid index of
        // checkIcons.
        if (owner.isCheckedState() && owner.checkStep() < StyledRadioButtonUI.checkIcons.size() - 1) {
            owner.nextCheckStep();
            owner.targetComponent().repaint();
        } else if (!owner.isCheckedState() && owner.checkStep() > 0) {
            owner.previousCheckStep();
            owner.targetComponent().repaint();
        } else {
            owner.checkTimer().stop();
        }
    }
}
