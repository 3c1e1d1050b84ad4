package com.taltetia;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Moves the look's renderer listener from the combo box's old renderer to its new one. */
class ValueChangeListener implements PropertyChangeListener {
	final RoundedComboBoxUI ui;

	ValueChangeListener(RoundedComboBoxUI ui) {
		this.ui = ui;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		ui.removeRendererListener(e.getOldValue());
		ui.addRendererListener(e.getNewValue());
	}
}
