package com;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The component that a {@link ComponentIcon} paints, at its preferred size; the icon keeps where it
 * was last painted in {@link #bounds}. Nothing of the tree makes it yet.
 */
public class StateHolder2 {
	final Component component;
	Rectangle bounds;
	int iconWidth;
	int iconHeight;

	public StateHolder2(Component component) {
		this.component = component;
	}

	int measureWidth() {
		return iconWidth = component.getPreferredSize().width;
	}

	int measureHeight() {
		return iconHeight = component.getPreferredSize().height;
	}

	void paintAt(Graphics2D g, int x, int y) {
		component.setSize(measureWidth(), measureHeight());
		Graphics2D g2 = (Graphics2D) g.create(x, y, iconWidth, iconHeight);
		component.paint(g2);
		g2.dispose();
	}
}
