package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays components out in one row at their preferred widths, with a gap between them and the
 * container's full height. When it fills, the last component takes the width left over.
 */
public class RowLayout implements LayoutManager {

	private final int gap;
	private final boolean fill;

	public RowLayout(int gap, boolean fill) {
		this.gap = gap;
		this.fill = fill;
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
		int width = 0;
		int height = 0;
		int count = 0;
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				Dimension d = c.getPreferredSize();
				width += d.width;
				height = Math.max(height, d.height);
				count++;
			}
		}
		width += Math.max(0, count - 1) * gap;
		return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int x = insets.left;
		int height = parent.getHeight() - insets.top - insets.bottom;
		int right = parent.getWidth() - insets.right;
		Component[] components = parent.getComponents();
		for (int i = 0; i < components.length; i++) {
			Component c = components[i];
			if (!c.isVisible()) {
				continue;
			}
			int width = c.getPreferredSize().width;
			if (fill && i == components.length - 1) {
				width = Math.max(width, right - x);
			}
			c.setBounds(x, insets.top, width, height);
			x += width + gap;
		}
	}
}
