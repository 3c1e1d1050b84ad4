package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Hands each typed key, or those of the hotkey, to the handler. */
class KeyTypedFilter extends KeyAdapter {
	final HotkeyData filter;
	final KeyHandler2 handler;

	KeyTypedFilter(HotkeyData filter, KeyHandler2 handler) {
		this.filter = filter;
		this.handler = handler;
	}
	@Override
	public void keyTyped(KeyEvent event) {
		if (filter == null || filter.matches(event)) {
			handler.handleKey(event);
		}
	}
}
