package com.briravik;

import java.awt.event.ActionEvent;

/** Hides the colour dialog once its colour is accepted or the choice cancelled, so that {@code showDialog} returns. */
class DialogEventListener implements ColorActionListener {
	final ColorDialog dialog;

	DialogEventListener(ColorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSelect(ActionEvent e) {
		dialog.setVisible(false);
	}

	@Override
	public void onAccept(ActionEvent e) {
	}

	@Override
	public void onReset(ActionEvent e) {
		dialog.setVisible(false);
	}
}
