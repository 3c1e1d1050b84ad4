package com.h;

import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.AbstractButton;

/**
 * Makes a button's shape in the given bounds; {@code ButtonShapeSupplier} asks it when the shape
 * is needed.
 */
interface ButtonShapeFactory {
    Shape createShape(Rectangle bounds, AbstractButton button);
}
