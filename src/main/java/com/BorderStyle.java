/*
 * Mutable holder of border drawing settings, whose constructor sets the defaults: a gray colour,
 * full opacity and scale, width 3, no offset, midpoint 0.5 and index -1.
 */
package com;

public class BorderStyle {

	int color;
	int index;
	float midpoint;
	float scale;
	float opacity;
	float width;
	float offset;

	public BorderStyle() {
		midpoint = 0.5f;
		scale = 1f;
		opacity = 1f;
		width = 3;
		offset = 0;
		color = 0xFF888888;
		index = -1;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	/**
	 * Kept apart from opacity and read or written only through its own accessors, starting at 1.
	 */
	private float alpha = 1;
	
	/**
	 * @param alpha the alpha to set
	 */
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	/**
	 * @return the alpha
	 */
	public float getAlpha() {
		return alpha;
	}
}
