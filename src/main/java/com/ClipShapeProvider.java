package com;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * Provides the clipping shape of a component for a given rectangle.
 */
public interface ClipShapeProvider<E extends Component> {
    Shape getClip(E component, Rectangle dirtyRect);
}
