/*
 * Repaints the scrollable component of its ScrollHost on every scrollbar adjustment, including
 * each step of a drag.
 */
package com;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollRepaintListener implements AdjustmentListener {
    final ScrollHost owner;

    ScrollRepaintListener(ScrollHost owner) {
        this.owner = owner;
    }

    @Override
    public void adjustmentValueChanged(AdjustmentEvent adjustmentEvent) {
        ScrollHost.getScrollable(this.owner).repaint();
    }
}
