package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import javax.swing.JList;

/** Keeps a list's item editor over its cell when the list changes size. */
class ListResizeListener extends ComponentAdapter {
	final ListItemEditor owner;
	final JList list;

	ListResizeListener(ListItemEditor owner, JList list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		if (owner.isEditing() && owner.editor != null) {
			owner.editor.setBounds(owner.getCellEditorBounds(list, owner.editingIndex, owner.editValue));
		}
	}
}
