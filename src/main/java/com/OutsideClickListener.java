/*
 * Global AWT hook that dismisses the FadeAnimator3 while it is shown when a mouse press lands
 * outside it.
 */
package com;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

class OutsideClickListener implements AWTEventListener {
	final FadeAnimator3 animator;

	OutsideClickListener(FadeAnimator3 fl) {
		super();
		this.animator = fl;
	}

	@Override
	public void eventDispatched(AWTEvent event) {
		if(this.animator.shown == false) {
			return;
		}
		AWTEvent aevent = event;
		if(((MouseEvent)aevent).getID() != MouseEvent.MOUSE_PRESSED) {
			return;
		}
		MouseEvent nme = (MouseEvent)event;
		Component component = nme.getComponent();
		// Presses on the animator itself or its descendants leave it open.
		if(this.animator.isAncestorOf(component) == false) {
			this.animator.dismiss();
		}
	}
}
