package com.taltetia;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Enables the arrow button with the combo box. */
class EnabledSyncListener implements PropertyChangeListener {
	final RoundedComboBoxUI ui;

	EnabledSyncListener(RoundedComboBoxUI ui) {
		this.ui = ui;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		if (ui.customArrowButton != null) {
			ui.customArrowButton.setEnabled(Boolean.TRUE.equals(e.getNewValue()));
		}
	}
}
