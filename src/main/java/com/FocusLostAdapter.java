/*
 * Whenever the watched component loses focus, asks the stored CaretHandler to hide through the
 * static requestHide.
 */
package com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostAdapter extends FocusAdapter {
	final CaretHandler handler;

	FocusLostAdapter(CaretHandler caretHandler) {
		this.handler = caretHandler;
	}

	@Override
	public void focusLost(FocusEvent evt) {
		CaretHandler.requestHide(this.handler);
	}
}
