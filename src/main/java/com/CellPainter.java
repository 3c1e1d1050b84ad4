package com;

import javax.swing.border.Border;

/** Painting helpers of the look and feel. */
public final class CellPainter {

	private CellPainter() {
	}

	/** An empty border of the given widths that the look and feel may replace. */
	public static Border createBorder(int top, int left, int bottom, int right) {
		return new UIEmptyBorder(top, left, bottom, right);
	}
}
