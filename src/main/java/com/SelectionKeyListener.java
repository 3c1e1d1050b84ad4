/*
 * When a released key matches the edit binding, asks the ListItemEditor to edit the list's
 * selected index, which JList gives as -1 if nothing is selected.
 */
package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;

class SelectionKeyListener extends KeyAdapter {
	final JList list;
	final ListItemEditor selectionHandler;

	SelectionKeyListener(ListItemEditor selectionhandler, JList listindex) {
		super();
		this.selectionHandler = selectionhandler;
		this.list = listindex;
	}

	@Override
	public void keyReleased(KeyEvent ke) {
		if(KeyBindings.editKey.matches(ke)) {
			this.selectionHandler.startEditing(this.list, this.list.getSelectedIndex());
		}
	}
}
