package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Hands each press on the component to the handler. */
class MousePressForwarder extends MouseAdapter {
	final MouseHandler2 handler;

	MousePressForwarder(MouseHandler2 handler) {
		this.handler = handler;
	}
	@Override
	public void mousePressed(MouseEvent event) {
		handler.handleMouse(event);
	}
}
