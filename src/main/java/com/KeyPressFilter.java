package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Hands each pressed key, or those of the hotkey, to the handler. */
class KeyPressFilter extends KeyAdapter {
	final HotkeyData filter;
	final KeyHandler2 handler;

	KeyPressFilter(HotkeyData filter, KeyHandler2 handler) {
		this.filter = filter;
		this.handler = handler;
	}
	@Override
	public void keyPressed(KeyEvent event) {
		if (filter == null || filter.matches(event)) {
			handler.handleKey(event);
		}
	}
}
