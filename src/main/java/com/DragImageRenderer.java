/*
 * Builds a translucent drag image for dragged data. Subclasses supply the icon and text, and may
 * supply font metrics. createDragImage draws a bordered white box with the icon at the top left
 * and the text beside it, centred vertically. The image is placed at a fixed offset of (25, 5),
 * and a drop does nothing by default.
 */
package com;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import support.GuardException;

/**
 * A base class for creating drag images
 * 
 * @param <T>
 *            the drag data type
 */
public abstract class DragImageRenderer<T> implements DragImageSource<T> {

	protected static final Insets padding = new Insets(6, 6, 6, 6);

	protected FontMetrics getFontMetrics(T data) {
		return MouseUtils.defaultMetrics();
	}

	protected abstract Icon getIcon(T data);

	protected abstract String getText(T data);

	@Override
	public BufferedImage createDragImage(T data, DragSourceDragEvent dsde) {
		Icon icon = getIcon(data);
		int[] guard = DragState.getGuard();
		String text = getText(data);
		FontMetrics metrics = getFontMetrics(data);
		// The same gap (icon width + 4, or 3 without an icon) is used below for the text x, so the
		// two must stay in step. For example, a 16-pixel icon and 50-pixel text give 6 + 20 + 50 +
		// 6 + 3 = 85.
		int width = padding.left + (icon != null ? icon.getIconWidth() + 4 : 3) + metrics.stringWidth(text) + padding.right + 3;
		// Tall enough for whichever is taller, the icon or one text line, plus top and bottom
		// padding.
		int height = 
				padding.top
				+ Math.max(icon != null ? icon.getIconHeight() : 0,
						metrics.getHeight()) + padding.bottom;
		BufferedImage img = ImageFactory.create(width, height,
				BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D g = img.createGraphics();

		AlphaPainter.applyAlpha(g, 0.8f);
		g.setFont(metrics.getFont());
		AlphaPainter.applyRenderingHints(g);
		g.setPaint(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.setPaint(Color.LIGHT_GRAY);
		// Drawn at width - 1 and height - 1 so that the one-pixel outline stays inside the image.
		g.drawRect(0, 0, width - 1, height - 1);
		if (icon != null) {
			icon.paintIcon(null, g, padding.left, padding.top);
		}

		g.setPaint(Color.BLACK);
		// The y is the vertical middle of the inner area plus the centring offset for the text.
		// With height 30 and padding 6, that is 6 + 18 / 2 = 15 plus the offset.
		g.drawString(
				text,
				padding.left + (icon != null ? icon.getIconWidth() + 4 : 3),
				padding.top
						+ (height - padding.top - padding.bottom)
						/ 2 
						+ CellPainter.centerOffset(metrics, text).y);
		g.dispose();
		if (guard == null) {
			int n = GuardException.getCount();
			n++;
			GuardException.setCount(n);
		}
		return img;
	}

	@Override
	public Point getDragImageOffset(T data, DragSourceDragEvent dsde) {
		return new Point(25, 5);
	}

	@Override
	public void onDrop(T data, DragSourceDropEvent dsde) {
	}
}
