/*
 * Refreshes the file chooser panel on every tree selection change, whatever the event.
 */
package com;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class TreeSelectionHandler implements TreeSelectionListener {
	final FileChooserPanel owner;

	TreeSelectionHandler(final FileChooserPanel owner) {
		this.owner = owner;
	}


	@Override
	public void valueChanged(final TreeSelectionEvent e) {
		this.owner.refresh();
	}
}
