/*
 * Supplies the Rectangle given at construction. get() returns that same object every time, so a
 * change to it is seen by every caller.
 */
package com;

import java.awt.Rectangle;

class RectangleSupplier implements ValueProvider<Rectangle> {
    final Rectangle bounds;
    final LayoutController owner;

    RectangleSupplier(LayoutController owner, Rectangle bounds) {
        super();
        this.owner = owner;
        this.bounds = bounds;
    }

    @Override
    public Rectangle get() {
        return bounds;
    }
}
