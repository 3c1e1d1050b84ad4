package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Space ticks or unticks the selected item of a {@link CustomList} that allows it; Delete removes it. */
class ListKeyListener extends KeyAdapter {
	final CustomList list;

	ListKeyListener(CustomList list) {
		this.list = list;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		int index = list.getSelectedIndex();
		if (index < 0) {
			return;
		}
		if (e.getKeyCode() == KeyEvent.VK_SPACE && list.isSelectionEnabled()) {
			list.setItemSelected(index, !list.isIndexSelected(index));
		} else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			list.deleteItem(index);
		}
	}
}
