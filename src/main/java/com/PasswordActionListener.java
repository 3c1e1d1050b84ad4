package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Writes the bound password field's value into the settings when Enter is pressed. */
class PasswordActionListener implements ActionListener {

	final PasswordFieldBinding target;

	PasswordActionListener(PasswordFieldBinding target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.syncNow();
	}
}
