package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Turns the split that holds the tab menu's pane: side by side becomes one above the other, or the other way. */
class PropertiesAction implements ActionListener {
	final ContextMenuListener owner;

	PropertiesAction(ContextMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.panel.getSplit().toggleOrientation();
	}
}
