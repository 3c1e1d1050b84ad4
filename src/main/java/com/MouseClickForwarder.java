package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Hands each click on the component to the handler. */
class MouseClickForwarder extends MouseAdapter {
	final MouseHandler2 handler;

	MouseClickForwarder(MouseHandler2 handler) {
		this.handler = handler;
	}
	@Override
	public void mouseClicked(MouseEvent event) {
		handler.handleMouse(event);
	}
}
