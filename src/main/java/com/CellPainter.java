package com;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.plaf.BorderUIResource;

/** Painting helpers of the look and feel. */
public final class CellPainter {

	private CellPainter() {
	}

	/** An empty border of the given widths that the look and feel may replace. */
	public static Border createBorder(int top, int left, int bottom, int right) {
		return new UIEmptyBorder(top, left, bottom, right);
	}

	/** A line of the colour with rounded corners and some room inside, that the look and feel may replace. */
	public static Border createBorder(Color color) {
		return new BorderUIResource(BorderFactory.createCompoundBorder(new LineBorder(color, 1, true),
				BorderFactory.createEmptyBorder(2, 4, 2, 4)));
	}

	/** What gives the component's outline: the component itself, or else its look and feel delegate. */
	public static ShapeProvider shapeProviderFor(Component component) {
		if (component instanceof ShapeProvider) {
			return (ShapeProvider) component;
		}
		try {
			Object ui = component.getClass().getMethod("getUI").invoke(component);
			return ui instanceof ShapeProvider ? (ShapeProvider) ui : null;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/** Where to start drawing the text so that it is centred on a point: the offset from that point. */
	public static Point centerOffset(FontMetrics metrics, String text) {
		return new Point(-metrics.stringWidth(text) / 2, (metrics.getAscent() - metrics.getDescent()) / 2);
	}
}
