package com;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

/**
 * Hears the pointer anywhere in the program: its entering and leaving of components, and, while it is
 * over one, its moves and drags ({@link MouseEventForwarder}), and hands each to its listener.
 */
public class MouseHandler {
	private final MouseHandler2 listener;
	private final MouseEventForwarder forwarder = new MouseEventForwarder(this);

	public MouseHandler(MouseHandler2 listener) {
		this.listener = listener;
		Toolkit.getDefaultToolkit().addAWTEventListener(forwarder, AWTEvent.MOUSE_EVENT_MASK);
	}

	public void dispose() {
		Toolkit.getDefaultToolkit().removeAWTEventListener(forwarder);
	}

	static void dispatch(MouseHandler handler, MouseEvent event) {
		handler.listener.handleMouse(event);
	}

	static AWTEventListener forwarderOf(MouseHandler handler) {
		return handler.forwarder;
	}
}
