package com;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of toggles that keeps one on ({@link SelectionSyncListener}): a toggle added is the only one on;
 * a toggle changed is turned on where the group selects on change or none is on any more.
 */
public class ItemSelectionModel2 {
	final List<LayoutConfig> items = new ArrayList<>();
	boolean selectOnChange;
	LayoutConfig lastChanged;
	private final SelectionSyncListener listener = new SelectionSyncListener(this);
	private boolean adjusting;

	public void add(LayoutConfig item) {
		items.add(item);
		item.addItemListenerAdapter(listener);
		listener.onAdded(item);
	}

	int getSelectedCount() {
		return (int) items.stream().filter(LayoutConfig::isSelected).count();
	}

	/** Turns the toggle at the index on, and, where asked, the others off. */
	void select(int index, boolean exclusive) {
		if (adjusting) {
			return;
		}
		adjusting = true;
		try {
			for (int i = 0; i < items.size(); i++) {
				if (i == index || exclusive) {
					items.get(i).setSelected(i == index);
				}
			}
		} finally {
			adjusting = false;
		}
	}
}
