/*
 * Holds the arguments for ShapeFactory.create and passes them on when get is called, so building
 * the shape is put off until then. Nothing is cached: each get call invokes ShapeFactory.create
 * again with the same stored values.
 */
package com;

import java.awt.Shape;

import javax.swing.JComponent;

class ShapeSupplier implements ValueProvider<Shape> {
    final JComponent component;
    final Style style;
    final int x;
    final int y;
    final int width;
    final int height;
    final int cornerRadius;
    final boolean filled;
    final boolean shadowed;

    ShapeSupplier(JComponent component, Style style, int x, int y, int width, int height, int cornerRadius, boolean filled, boolean shadowed) {
        this.component = component;
        this.style = style;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.filled = filled;
        this.shadowed = shadowed;
    }

    @Override
    public Shape get() {
        return ShapeFactory.create(this.component, this.style, this.x, this.y, this.width, this.height, this.cornerRadius, this.filled, this.shadowed);
    }
}
