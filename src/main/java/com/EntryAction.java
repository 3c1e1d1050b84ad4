package com;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * A row (or column) of steps joined by a line, each with its label beside it; {@link CenteredStripLayout}
 * places the labels. A step's mark is {@code gap} wide inside a ring of {@code margin}; labels stand
 * {@code spacing} away from the marks, on the side that {@code alignment} names; {@code step} is
 * the least room between two marks.
 */
public class EntryAction extends JComponent implements SwingConstants {

	final List<ComponentHolder> holders = new ArrayList<ComponentHolder>();
	int orientation = HORIZONTAL;
	int alignment = BOTTOM;
	int gap = 10;
	int margin = 4;
	int spacing = 4;
	int step = 20;
	Insets padding = new Insets(4, 4, 4, 4);
	boolean visible = true;
	/** How far the first and last marks stand from the ends; set by the layout. */
	int centerOffset;

	public EntryAction(String... labels) {
		setLayout(new CenteredStripLayout(this));
		for (String label : labels) {
			ComponentHolder holder = new ComponentHolder(label);
			holders.add(holder);
			add(holder.getComponent());
		}
	}

	ComponentHolder holder(int index) {
		return holders.get(index);
	}

	/** The centre of the step's mark. */
	Point location(int index) {
		getLayout().preferredLayoutSize(this);
		int count = Math.max(1, holders.size() - 1);
		boolean ltr = getComponentOrientation().isLeftToRight();
		boolean labelsFirst = orientation == HORIZONTAL ? alignment == TOP || alignment == LEADING
				: alignment == LEFT || (ltr && alignment == LEADING) || (!ltr && alignment == TRAILING);
		int labels = 0;
		for (ComponentHolder holder : holders) {
			if (holder.getComponent() != null && visible) {
				labels = Math.max(labels, orientation == HORIZONTAL ? holder.getComponent().getPreferredSize().height
						: holder.getComponent().getPreferredSize().width);
			}
		}
		int across = margin + gap / 2 + (labelsFirst && labels > 0 ? labels + spacing : 0);
		if (orientation == HORIZONTAL) {
			int length = getWidth() - padding.left - padding.right - 1 - centerOffset * 2;
			return new Point(padding.left + centerOffset + length * index / count, padding.top + across);
		}
		int length = getHeight() - padding.top - padding.bottom - 1 - centerOffset * 2;
		return new Point(padding.left + across, padding.top + centerOffset + length * index / count);
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (holders.isEmpty()) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Point first = location(0);
		Point last = location(holders.size() - 1);
		g2.setColor(Color.LIGHT_GRAY);
		g2.fillRect(Math.min(first.x, last.x) - gap / 4, Math.min(first.y, last.y) - gap / 4,
				Math.abs(last.x - first.x) + gap / 2, Math.abs(last.y - first.y) + gap / 2);
		int outer = gap + margin * 2;
		for (int i = 0; i < holders.size(); i++) {
			Point p = location(i);
			g2.setColor(Color.LIGHT_GRAY);
			g2.fillOval(p.x - outer / 2, p.y - outer / 2, outer, outer);
			g2.setColor(Color.GRAY);
			g2.fillOval(p.x - gap / 2, p.y - gap / 2, gap, gap);
		}
	}
}
