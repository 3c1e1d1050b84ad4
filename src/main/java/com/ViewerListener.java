package com;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Shows the editor's image path in the window's title when it changes. */
class ViewerListener implements ChangeListener {

	final MainFrame owner;

	ViewerListener(MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		MainFrame.refreshTitle(owner);
	}
}
