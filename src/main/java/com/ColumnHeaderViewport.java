/*
 * Sizes a viewport for a carousel view, with one column per icon capped at the view's spread.
 */
package com;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollBar;

class ColumnHeaderViewport extends DebugInfo {

    final CarouselView owner;

    ColumnHeaderViewport(CarouselView owner, Component component, boolean flag) {
        super(component, flag);
        this.owner = owner;
    }

    public Dimension getPreferredSize() {
        int realColumnCount = Math.min(CarouselView.iconsOf(owner).size(), CarouselView.spreadOf(owner));
        JScrollBar hsb = getHorizontalScrollBar();
        int hsbHeight = hsb != null && hsb.isShowing() ? hsb.getPreferredSize().height : 0;
        // Each column takes the widest icon's width plus 20-pixel gaps on both sides; 3 columns of
        // 50 give 3*50+20*4 = 230.
        return new Dimension(CarouselView.maxIconWidthOf(owner) * realColumnCount + 20 * (realColumnCount + 1),
                owner.getPreferredSize().height + hsbHeight);
    }
}
