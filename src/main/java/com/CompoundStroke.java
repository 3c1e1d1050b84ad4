/*
 * Strokes a shape with the first stroke, then strokes that outline again with the second, nesting
 * the two outlines.
 */
package com;

import java.awt.Shape;
import java.awt.Stroke;

public class CompoundStroke implements Stroke {
	private Stroke first;
	private Stroke second;

	public CompoundStroke(Stroke first, Stroke second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public Shape createStrokedShape(Shape p) {
		return second.createStrokedShape(first.createStrokedShape(p));
	}
}
