package com;

import java.awt.Dimension;
import java.awt.Insets;

class ScaledSizePanel extends BasePanel2 {

    final LayoutConfig3 owner;

    ScaledSizePanel(LayoutConfig3 owner0) {
        owner = owner0;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension base = super.getPreferredSize();
        // Placements 1 and 3 take the width from the size component and scale the height,
        // all others take the height from it and scale the width
        if (owner.placement == 1 || owner.placement == 3) {
            if( owner.sizeComponent != null ) {
                final Insets in = getInsets();
                base.width = in.left + owner.sizeComponent
                        .getPreferredSize().width + in.right;
            }
            if (owner.sizeRatio < 1) {
                base.height = Math.round(base.height * owner.sizeRatio);
            }
        } else {
            if( owner.sizeComponent != null ) {
                final Insets in = getInsets();
                base.height = in.top + owner.sizeComponent
                        .getPreferredSize().height + in.bottom;
            }
            if( owner.sizeRatio < 1 ) {
                base.width = Math.round(base.width * owner.sizeRatio);
            }
        }
        return base;
    }
}
