package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays components out in one row (or, for a subclass, one column) at their preferred sizes, with
 * a gap between them and the container's full height (width). When it fills, the last component
 * takes the room left over.
 */
public class RowLayout implements LayoutManager {
	private final int gap;
	private final boolean fill;
	/** 0: a row; 1: a column. */
	protected final int orientation;

	public RowLayout(int gap, boolean fill) {
		this(gap, fill, 0);
	}

	protected RowLayout(int gap, boolean fill, int orientation) {
		this.gap = gap;
		this.fill = fill;
		this.orientation = orientation;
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
				along += orientation == 0 ? d.width : d.height;
				across = Math.max(across, orientation == 0 ? d.height : d.width);
				count++;
			}
		}
		along += Math.max(0, count - 1) * gap;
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
		boolean row = orientation == 0;
		int at = row ? insets.left : insets.top;
		int end = row ? parent.getWidth() - insets.right : parent.getHeight() - insets.bottom;
		int across = row ? parent.getHeight() - insets.top - insets.bottom : parent.getWidth() - insets.left - insets.right;
		Component[] components = parent.getComponents();
		for (int i = 0; i < components.length; i++) {
			Component c = components[i];
			if (!c.isVisible()) {
				continue;
			}
			int size = row ? c.getPreferredSize().width : c.getPreferredSize().height;
			if (fill && i == components.length - 1) {
				size = Math.max(size, end - at);
			}
			if (row) {
				c.setBounds(at, insets.top, size, across);
			} else {
				c.setBounds(insets.left, at, across, size);
			}
			at += size + gap;
		}
	}
}
