package com;

import java.awt.Dimension;

import javax.swing.JSlider;

/** A slider that can show its value as its tool tip, with a preferred width. */
public class ValueSlider extends JSlider {

	private int preferredWidth = -1;

	public ValueSlider(int min, int max, int value) {
		super(min, max, value);
	}

	public void setPreferredWidth(int width) {
		preferredWidth = width;
	}

	public void setValueLabelVisible(boolean visible) {
		setToolTipText(visible ? String.valueOf(getValue()) : null);
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		return preferredWidth < 0 ? size : new Dimension(preferredWidth, size.height);
	}
}
