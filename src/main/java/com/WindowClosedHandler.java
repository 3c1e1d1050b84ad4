/*
 * Sets the chooser dialog's result to -1 once its window has closed.
 */
package com;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosedHandler extends WindowAdapter {

	final FileChooserDialog owner;

	WindowClosedHandler(FileChooserDialog framer1) {
		super();
		owner = framer1;
	}

	@Override
	public void windowClosed(WindowEvent we) {
		owner.result = -1;
	}

}
