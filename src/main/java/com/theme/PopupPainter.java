package com.theme;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JPopupMenu;

import com.ThemePanel;

/**
 * The painter of a themed popup menu ({@code ThemedPopupMenuUI}): its rounded box, filled with the
 * menu's background and outlined in grey, in its style, on the side of its invoker that it hangs from.
 */
public class PopupPainter implements ThemePanel<JPopupMenu> {
	static final int RADIUS = 6;
	private final PopupStyle style;
	private final int placement;

	public PopupPainter(PopupStyle style, int placement) {
		this.style = style;
		this.placement = placement;
	}

	public PopupStyle getStyle() {
		return style;
	}

	/** The side of the invoker that the menu shows on ({@code SwingConstants.TOP} or {@code SOUTH}). */
	public int getPlacement() {
		return placement;
	}

	public void paint(Graphics g, JPopupMenu menu) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		RoundRectangle2D box = new RoundRectangle2D.Float(0, 0, menu.getWidth() - 1, menu.getHeight() - 1, RADIUS, RADIUS);
		g2.setColor(menu.getBackground());
		g2.fill(box);
		g2.setColor(Color.GRAY);
		g2.draw(box);
		g2.dispose();
	}
}
