package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the other documents of the tab menu's pane. */
class ItemSecondaryAction implements ActionListener {
	final ContextMenuListener owner;
	final int index;

	ItemSecondaryAction(ContextMenuListener owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.panel.closeOthers(owner.panel.getItem(index));
	}
}
