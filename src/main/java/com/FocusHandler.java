package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Closes the date field's calendar when its window's property changes. */
class FocusHandler implements PropertyChangeListener {
	final DatePickerField field;

	FocusHandler(DatePickerField field) {
		this.field = field;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		field.hidePopup();
	}
}
