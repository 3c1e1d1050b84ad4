package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays components out one after another at their preferred sizes with a gap between them, in a
 * row (orientation 0) or a column (1), each as high (or wide) as the container.
 */
public class HorizontalLayout implements LayoutManager {
	private final int gap;
	private final int orientation;

	public HorizontalLayout(int gap, int orientation) {
		this.gap = gap;
		this.orientation = orientation;
	}

	public int getOrientation() {
		return orientation;
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	@Override
	public void removeLayoutComponent(Component comp) {
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		int along = 0;
		int across = 0;
		int count = 0;
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				Dimension d = c.getPreferredSize();
				along += (count++ > 0 ? gap : 0) + (orientation == 0 ? d.width : d.height);
				across = Math.max(across, orientation == 0 ? d.height : d.width);
			}
		}
		return orientation == 0
				? new Dimension(along + insets.left + insets.right, across + insets.top + insets.bottom)
				: new Dimension(across + insets.left + insets.right, along + insets.top + insets.bottom);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int x = insets.left;
		int y = insets.top;
		int width = parent.getWidth() - insets.left - insets.right;
		int height = parent.getHeight() - insets.top - insets.bottom;
		for (Component c : parent.getComponents()) {
			if (!c.isVisible()) {
				continue;
			}
			Dimension d = c.getPreferredSize();
			if (orientation == 0) {
				c.setBounds(x, y, d.width, height);
				x += d.width + gap;
			} else {
				c.setBounds(x, y, width, d.height);
				y += d.height + gap;
			}
		}
	}
}
