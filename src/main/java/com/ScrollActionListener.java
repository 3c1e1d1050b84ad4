/*
 * On each timer tick, lowers the scroller's offset by scrollStep, but not below zero, and
 * revalidates. Once the offset is at zero or less, it sets the offset to zero, calls
 * finishScrolling and stops the timer.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScrollActionListener implements ActionListener {

    final LayoutConfig3 scroller;

    ScrollActionListener(LayoutConfig3 scroller) {
        this.scroller = scroller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if(scroller.scrollOffset > 0.0F) {
            // For example, offset 5 with step 2 goes to 3, then 1, then 0 (clamped); the tick
            // after that finishes.
            scroller.scrollOffset = Math.max(0.0F, scroller.scrollOffset - scroller.scrollStep);
            scroller.revalidate();
        } else {
            scroller.scrollOffset = 0.0F;
            scroller.finishScrolling();
            scroller.scrollTimer.stop();
        }
    }
}
