package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Brings the divider of the split that holds the tab menu's pane back to the middle, showing a part pushed out of sight. */
class ShowHiddenAction implements ActionListener {
	final ContextMenuListener owner;

	ShowHiddenAction(ContextMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.panel.getSplit().setDividerPosition(0.5);
	}
}
