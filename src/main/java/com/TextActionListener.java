package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Writes the bound text field's value into the settings when Enter is pressed. */
class TextActionListener implements ActionListener {

	final TextComponentBinding target;

	TextActionListener(TextComponentBinding target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.syncNow();
	}
}
