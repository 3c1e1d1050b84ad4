package com;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closes the image editor: asks about unsaved changes, keeps the window's bounds and exits. */
class ExitOnCloseListener extends WindowAdapter {

	final MainFrame owner;

	ExitOnCloseListener(MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		if (owner.getViewer().confirmDiscard()) {
			MainFrame.saveBounds(owner);
			owner.dispose();
			System.exit(0);
		}
	}
}
