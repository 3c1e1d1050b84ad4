package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A left press on an item of a {@link CustomList} that allows it ticks or unticks the item. */
class ListMouseListener extends MouseAdapter {
	final CustomList list;

	ListMouseListener(CustomList list) {
		this.list = list;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		int index = list.locationToIndex(e.getPoint());
		if (list.isSelectionEnabled() && MouseUtils.isPrimaryButton(e) && index >= 0
				&& list.getCellBounds(index, index).contains(e.getPoint())) {
			list.setItemSelected(index, !list.isIndexSelected(index));
		}
	}
}
