/*
 * When the dialog window closes, its panel's active field is set to -1, which
 * ColorDialog.getResult then reports.
 */
package com.briravik;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogWindowListener extends WindowAdapter {
	final ColorDialog dialog;

	DialogWindowListener(ColorDialog dialog) {
		this.dialog = dialog;
	}

	public void windowClosed(WindowEvent e) {
		ColorDialog.chooserPanelOf(this.dialog).setActiveField(-1);
	}
}
