package com;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JList;
import javax.swing.SwingUtilities;

/** Starts editing the list item clicked as many times as its editor asks. */
class ListClickHandler extends MouseAdapter {
	final ListItemEditor owner;
	final JList list;

	ListClickHandler(ListItemEditor owner, JList list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (!SwingUtilities.isLeftMouseButton(e) || e.getClickCount() != owner.getClickCountToStart()) {
			return;
		}
		int index = list.locationToIndex(e.getPoint());
		Rectangle cell = index == -1 ? null : list.getCellBounds(index, index);
		if (cell != null && cell.contains(e.getPoint())) {
			owner.startEditing(list, index);
		}
	}
}
