package com.h;

import java.awt.Dimension;
import java.awt.Shape;

import javax.swing.JComponent;

/**
 * Makes a component's shape for a size; {@code ComponentShapeSupplier} asks it when the shape is
 * needed.
 */
interface ComponentShapeFactory {
    Shape createShape(JComponent component, Dimension size, boolean centered);
}
