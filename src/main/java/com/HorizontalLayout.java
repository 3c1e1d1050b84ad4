package com;

/**
 * Lays components out one after another at their preferred sizes with a gap between them, in a
 * row (orientation 0) or a column (1), each as high (or wide) as the container.
 */
public class HorizontalLayout extends RowLayout {
	public HorizontalLayout(int gap, int orientation) {
		super(gap, false, orientation);
	}

	/** A row with the given gap. */
	public HorizontalLayout(int gap) {
		this(gap, 0);
	}

	public int getOrientation() {
		return orientation;
	}
}
