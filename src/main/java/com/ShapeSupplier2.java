/*
 * Stores rectangle bounds and a closed flag, and builds a new shape from them through
 * ShapeFactory.create each time get is called.
 */
package com;

import java.awt.Shape;

class ShapeSupplier2 implements ValueProvider<Shape> {
    final int x;
    final int y;
    final int width;
    final int height;
    final boolean closed;

    ShapeSupplier2(int x, int y, int width, int height, boolean closed) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.closed = closed;
    }

    @Override
    public Shape get() {
        return ShapeFactory.create(this.x, this.y, this.width, this.height, this.closed);
    }
}
