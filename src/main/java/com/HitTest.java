package com;

import java.awt.Shape;

import javax.swing.JComponent;

/** Whether a point lies on a component: inside the outline it gives (ShapeProvider), or else inside its bounds. */
final class HitTest {

	private HitTest() {
	}

	static boolean contains(JComponent component, int x, int y) {
		ShapeProvider provider = CellPainter.shapeProviderFor(component);
		Shape shape = provider != null ? provider.getShape() : null;
		return shape != null ? shape.contains(x, y) : x >= 0 && y >= 0 && x < component.getWidth() && y < component.getHeight();
	}
}
