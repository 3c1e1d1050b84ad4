/*
 * Defers shape creation for a component, keeping the factory, target component, size and centering
 * flag, and passing all of them to owner.createShape on each get call.
 */
package com.h;

import com.ValueProvider;

import java.awt.Dimension;
import java.awt.Shape;

import javax.swing.JComponent;

class ComponentShapeSupplier implements ValueProvider<Shape> {

    final JComponent component;
    final Dimension size;
    final boolean centered;
    final ComponentShapeFactory owner;

    ComponentShapeSupplier(ComponentShapeFactory owner, JComponent component, Dimension size, boolean centered) {
        this.owner = owner;
        this.component = component;
        // The Dimension object itself is kept, so later changes to its width or height affect
        // later shapes.
        this.size = size;
        this.centered = centered;
    }

    @Override
    public Shape get() {
        return owner.createShape(component, size, centered);
    }
}
