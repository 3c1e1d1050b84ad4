package com;

import java.awt.Dimension;

/** The progress dialog's bar: as wide as the dialog's offset asks beyond its own width. */
class ProgressBarWidget extends ProgressBarBase {
	private static final long serialVersionUID = 1L;

	final ProgressDialog dialog;

	ProgressBarWidget(ProgressDialog dialog, int orientation, int minimum, int maximum) {
		super(orientation, minimum, maximum);
		this.dialog = dialog;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		size.width += ProgressDialog.offsetOf(dialog);
		return size;
	}
}
