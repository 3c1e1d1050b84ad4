/*
 * Passes each focus-gained event to the stored callback; focus-lost events are left to the
 * adapter's empty handler.
 */
package com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusForwarder extends FocusAdapter {

	final FocusCallback target;

	FocusForwarder(FocusCallback callback) {
		this.target = callback;
	}

	@Override
	public void focusGained(FocusEvent e) {
		this.target.onFocusEvent(e);
	}

}
