/*
 * Interface for objects that expose a single java.awt Shape on request.
 */
package com;

import java.awt.Shape;

public interface ShapeProvider {
	Shape getShape();
}
