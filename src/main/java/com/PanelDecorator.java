package com;

import java.awt.Graphics;

/** Paints a panel's outline in its foreground colour; a highlighted root panel's is two pixels wide. */
public class PanelDecorator {
	public void paint(Graphics g, BasePanel panel) {
		g.setColor(panel.getForeground());
		int width = panel instanceof RootPanel && ((RootPanel) panel).isHighlighted() ? 2 : 1;
		for (int i = 0; i < width; i++) {
			g.drawRect(i, i, panel.getWidth() - 1 - 2 * i, panel.getHeight() - 1 - 2 * i);
		}
	}
}
