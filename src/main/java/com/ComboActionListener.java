package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Writes the bound combo box's value into the settings when an item is chosen. */
class ComboActionListener implements ActionListener {

	final ComboBoxBinding target;

	ComboActionListener(ComboBoxBinding target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.syncNow();
	}
}
