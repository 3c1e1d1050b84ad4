package com;

import java.awt.Dimension;

/** The progress dialog's message: as wide as the dialog's offset asks beyond its own width. */
class MessageLabel extends BaseLabel {
	private static final long serialVersionUID = 1L;

	final ProgressDialog dialog;

	MessageLabel(ProgressDialog dialog, String text, int alignment) {
		super(text, alignment);
		this.dialog = dialog;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		size.width += ProgressDialog.offsetOf(dialog);
		return size;
	}
}
