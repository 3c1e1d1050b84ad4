package com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Hands the focus leaving the component to the callback. */
class FocusForwarder2 extends FocusAdapter {
	final FocusCallback target;

	FocusForwarder2(FocusCallback target) {
		this.target = target;
	}
	@Override
	public void focusLost(FocusEvent event) {
		target.onFocusEvent(event);
	}
}
