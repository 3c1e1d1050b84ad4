/*
 * Adapts a StateHolder2 to Swing's Icon: width and height come from its measure methods, while
 * each paint stores the icon's bounds on the holder and delegates the drawing to paintAt between
 * the two AlphaPainter hint calls.
 */
package com;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.Icon;

public class ComponentIcon implements Icon {

	final StateHolder2 units;

	protected ComponentIcon(StateHolder2 holder) {
		units = holder;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The stored bounds use the holder's iconWidth and iconHeight fields, not the measured
		// sizes.
		units.bounds = new Rectangle(x, y, units.iconWidth, units.iconHeight);
		Graphics2D g2 = (Graphics2D) g;
		Object v = AlphaPainter.applyRenderingHints(g2);
		units.paintAt(g2, x, y);
		AlphaPainter.restoreHints(g2, v);
	}

	@Override
	public int getIconWidth() {
		return units.measureWidth();
	}

	@Override
	public int getIconHeight() {
		return units.measureHeight();
	}

}
