/*
 * Opens the date picker field's popup on a right-button press, but only while the field is
 * enabled.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class RightClickHandler extends MouseAdapter {
	final DatePickerField button;

	RightClickHandler(final DatePickerField button) {
		this.button = button;
	}


	@Override
	public void mousePressed(final MouseEvent event) {
		if (this.button.isEnabled() && SwingUtilities.isRightMouseButton(event)) {
			this.button.showPopup();
		}
	}
}
