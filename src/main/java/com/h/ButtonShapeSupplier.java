/*
 * Defers building a button's shape by keeping a factory, bounds and button, and handing them to
 * owner.createShape on every get call.
 */
package com.h;

import com.ValueProvider;

import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.AbstractButton;

class ButtonShapeSupplier implements ValueProvider<Shape> {

    final Rectangle bounds;
    final AbstractButton button;
    final ButtonShapeFactory owner;

    ButtonShapeSupplier(ButtonShapeFactory owner, Rectangle bounds, AbstractButton button) {

        this.owner = owner;
        // The same Rectangle object is passed on each call, so changes made to it after
        // construction show up in later shapes.
        this.bounds = bounds;
        this.button = button;
    }

    @Override
    public Shape get() {
        return owner.createShape(bounds, button);
    }
}
