package com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Writes the bound password field's value into the settings when it loses the focus. */
class PasswordFocusListener extends FocusAdapter {

	final PasswordFieldBinding target;

	PasswordFocusListener(PasswordFieldBinding target) {
		this.target = target;
	}

	@Override
	public void focusLost(FocusEvent e) {
		target.syncNow();
	}
}
