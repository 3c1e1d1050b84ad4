package com;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;

/**
 * The outlines that the skin's controls are drawn and hit in ({@link ShapeSupplier},
 * {@link ShapeSupplier2}), and that a shaped window takes ({@link LayoutController2}).
 */
public class ShapeFactory {
	/** The corner radius of a window's outline. */
	static final int RADIUS = 8;

	/** A window's outline: a box of the rectangle's size, rounded. */
	public Shape createShape(Style style, java.awt.Rectangle bounds) {
		return new RoundRectangle2D.Float(0, 0, bounds.width, bounds.height, RADIUS, RADIUS);
	}

	/**
	 * A rounded box; an outline that is not filled is one pixel smaller, so that its line falls inside
	 * the box, and a shadowed one leaves a pixel for its shadow at the right and bottom.
	 */
	public static Shape create(JComponent component, Style style, int x, int y, int width, int height, int cornerRadius,
			boolean filled, boolean shadowed) {
		int inset = (filled ? 0 : 1) + (shadowed ? 1 : 0);
		return new RoundRectangle2D.Float(x, y, width - inset, height - inset, cornerRadius, cornerRadius);
	}

	/** A box's outline, closed, or open at its bottom edge. */
	public static Shape create(int x, int y, int width, int height, boolean closed) {
		Path2D.Float path = new Path2D.Float();
		path.moveTo(x, y + height);
		path.lineTo(x, y);
		path.lineTo(x + width, y);
		path.lineTo(x + width, y + height);
		if (closed) {
			path.closePath();
		}
		return path;
	}

	/** Whether the point lies on the component's outline ({@link HitTest}). */
	public static boolean contains(JComponent component, int x, int y) {
		return HitTest.contains(component, x, y);
	}
}
