/*
 * Forwards mouse-entered events, and only those, to the MouseHandler2 it was built with.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverListener extends MouseAdapter {
	final MouseHandler2 handler;

	HoverListener(MouseHandler2 hh) {
		super();
		this.handler = hh;
	}

	@Override
	public void mouseEntered(MouseEvent me) {
		this.handler.handleMouse(me);
	}
}
