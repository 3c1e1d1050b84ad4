package com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Writes the bound text component's value into the settings when it loses the focus. */
class TextFocusListener extends FocusAdapter {

	final TextComponentBinding target;

	TextFocusListener(TextComponentBinding target) {
		this.target = target;
	}

	@Override
	public void focusLost(FocusEvent e) {
		target.syncNow();
	}
}
