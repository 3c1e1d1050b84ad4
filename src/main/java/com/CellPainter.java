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

	/** An empty border of the insets that the look and feel may replace. */
	public static Border createBorder(java.awt.Insets insets) {
		return createBorder(insets.top, insets.left, insets.bottom, insets.right);
	}

	/** Gives the component the colours and font that the look and feel keeps under the style's key. */
	public static void applyStyle(javax.swing.JComponent component, String style) {
		javax.swing.LookAndFeel.installColorsAndFont(component, style + ".background", style + ".foreground", style + ".font");
	}

	/** The component's outline: a rounded box inside its border, leaving room for its shadow. */
	public static java.awt.Shape shapeFor(javax.swing.JComponent component, int borderWidth, int shadowWidth) {
		return createShape(component, borderWidth + shadowWidth, UiDefaults.cornerRadius);
	}

	/** A box of the component's size less the inset on each side, with corners of the radius. */
	public static java.awt.Shape createShape(javax.swing.JComponent component, int inset, int cornerRadius) {
		return ShapeFactory.create(component, null, inset, inset, component.getWidth() - 2 * inset,
				component.getHeight() - 2 * inset, cornerRadius, false, false);
	}

	/**
	 * Paints a rounded background inside the border: its shadow, its fill at the alpha, and its outline,
	 * highlighted where asked or else plain; filled is false for an outline alone.
	 */
	public static void paintBackground(java.awt.Graphics2D g, javax.swing.JComponent component, Color shadow, int borderWidth,
			int cornerRadius, boolean filled, boolean highlighted, Color highlight, Color outline, Color fill, float alpha) {
		java.awt.Shape shape = createShape(component, borderWidth, cornerRadius);
		AlphaPainter.drawShade(g, shape, shadow, borderWidth);
		if (filled) {
			java.awt.Composite previous = AlphaPainter.applyAlpha(g, alpha);
			g.setColor(fill);
			g.fill(shape);
			AlphaPainter.restoreComposite(g, previous);
		}
		g.setColor(highlighted ? highlight : outline);
		g.draw(shape);
	}

	/** Paints the component's shadow, and its border in the look's border colour. */
	public static void paintBorder(java.awt.Graphics2D g, javax.swing.JComponent component, Color shadow, int borderWidth,
			int shadowWidth, boolean fillCorners, boolean rounded) {
		paintBorder(g, component, shadow, borderWidth, shadowWidth, fillCorners, rounded, UiDefaults.borderColor);
	}

	/**
	 * Paints the component's shadow around its outline and its border in the colour; the corners outside a
	 * rounded outline are filled with the parent's background where asked, and a square outline is the bounds.
	 */
	public static void paintBorder(java.awt.Graphics2D g, javax.swing.JComponent component, Color shadow, int borderWidth,
			int shadowWidth, boolean fillCorners, boolean rounded, Color border) {
		java.awt.Shape shape = rounded ? shapeFor(component, borderWidth, shadowWidth)
				: new java.awt.Rectangle(shadowWidth, shadowWidth, component.getWidth() - 2 * shadowWidth - 1,
						component.getHeight() - 2 * shadowWidth - 1);
		if (fillCorners && component.getParent() != null) {
			java.awt.geom.Area corners = new java.awt.geom.Area(new java.awt.Rectangle(component.getSize()));
			corners.subtract(new java.awt.geom.Area(shape));
			g.setColor(component.getParent().getBackground());
			g.fill(corners);
		}
		if (shadowWidth > 0) {
			AlphaPainter.drawShade(g, shape, shadow, shadowWidth);
		}
		if (border != null && borderWidth > 0) {
			java.awt.Stroke previous = AlphaPainter.applyStroke(g, new java.awt.BasicStroke(borderWidth));
			g.setColor(border);
			g.draw(shape);
			AlphaPainter.restoreStroke(g, previous);
		}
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
