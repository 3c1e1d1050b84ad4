package com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.JList;

/** Takes the edited value when the focus leaves a list item's editor. */
class EditorFocusListener extends FocusAdapter {
	final ListItemEditor owner;
	final JList list;

	EditorFocusListener(ListItemEditor owner, JList list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.stopEditing(list);
	}
}
