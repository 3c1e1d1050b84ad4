package com;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.List;

/**
 * Places notices (windows on a screen, or popups on a window's layer) inside an area as
 * {@link Dialogs} sets it: from the bottom right corner, inside its margin, each at its preferred
 * size above the one before with the gap between; one that no longer fits starts a new column to
 * the left.
 */
final class ComponentFlowLayouter {

	private ComponentFlowLayouter() {
	}

	static void flowLayout(List<? extends Component> items, Rectangle area) {
		Insets margin = Dialogs.getMargin();
		int gap = Dialogs.getGap();
		int right = area.x + area.width - margin.right;
		int bottom = area.y + area.height - margin.bottom;
		int top = area.y + margin.top;
		int y = bottom;
		int columnWidth = 0;
		for (Component item : items) {
			Dimension size = item.getPreferredSize();
			if (y - size.height < top && y != bottom) {
				right -= columnWidth + gap;
				y = bottom;
				columnWidth = 0;
			}
			item.setBounds(right - size.width, y - size.height, size.width, size.height);
			y -= size.height + gap;
			columnWidth = Math.max(columnWidth, size.width);
		}
	}
}
