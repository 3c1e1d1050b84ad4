/*
 * Turns a component-relative rectangle from a delegate provider into screen coordinates by adding
 * the component's location on screen.
 */
package com;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

class ScreenBoundsSupplier implements ValueProvider<Rectangle> {
    final Component component;
    final ValueProvider delegate;
    final LayoutController owner;
    private Rectangle bounds;
    ScreenBoundsSupplier(LayoutController owner, Component component, ValueProvider delegate) {
        this.owner = owner;
        this.component = component;
        this.delegate = delegate;
        this.bounds = new Rectangle();
    }
    @Override
    public Rectangle get() {
        // getLocationOnScreen needs a showing component; while the component is hidden, the last
        // result is returned, or an empty rectangle before the first one. Example: location
        // (100,50) and delegate (10,5,30,20) give (110,55,30,20).
        if (component.isShowing()) {
            Rectangle componentBounds = (Rectangle) delegate.get();
            Point location = component.getLocationOnScreen();
            bounds = new Rectangle(location.x + componentBounds.x, location.y + componentBounds.y,
                    componentBounds.width, componentBounds.height);
        }
        return bounds;
    }
}
