package com;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/** Closes the date field's calendar when the field is moved or taken off the screen. */
class AncestorHandler implements AncestorListener {
	final DatePickerField field;

	AncestorHandler(DatePickerField field) {
		this.field = field;
	}

	@Override
	public void ancestorAdded(AncestorEvent event) {
	}

	@Override
	public void ancestorRemoved(AncestorEvent event) {
		field.hidePopup();
	}

	@Override
	public void ancestorMoved(AncestorEvent event) {
		field.hidePopup();
	}
}
