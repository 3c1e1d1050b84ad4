/*
 * On key release, if the key matches the edit binding, starts editing the list's selected entry;
 * JList reports -1 when nothing is selected, and that is passed on.
 */
package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;

class ListKeySelector extends KeyAdapter {
	final JList list;
	final FileRenameListItemEditor editor;

	ListKeySelector(FileRenameListItemEditor pfh, JList jList) {
		super();
		this.editor = pfh;
		this.list = jList;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if(KeyBindings.editKey.matches(e)) {
			this.editor.startEditing(this.list, this.list.getSelectedIndex());
		}
	}
}
