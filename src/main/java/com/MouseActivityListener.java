/*
 * Global AWT event hook that tells the FadeAnimator2 about every mouse press anywhere; non-mouse
 * events and other mouse event types, such as releases or moves, are ignored.
 */
package com;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

class MouseActivityListener implements AWTEventListener {
	final FadeAnimator2 animator;

	MouseActivityListener(FadeAnimator2 fl) {
		super();
		this.animator = fl;
	}

	@Override
	public void eventDispatched(AWTEvent event) {
		if((event instanceof MouseEvent) == false) {
			return;
		}
		MouseEvent nme = (MouseEvent)event;
		if(nme.getID() == MouseEvent.MOUSE_PRESSED) {
			this.animator.onMousePressed();
		}
	}
}
