package com;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractListModel;

/** The items of a {@link CustomList} and which of them are ticked. */
public class ItemModel extends AbstractListModel<Object> {
	private final List<Object> items = new ArrayList<>();
	private final Set<Object> selected = new HashSet<>();

	public void add(Object item) {
		items.add(item);
		fireIntervalAdded(this, items.size() - 1, items.size() - 1);
	}

	@Override
	public int getSize() {
		return items.size();
	}

	@Override
	public Object getElementAt(int index) {
		return items.get(index);
	}

	public List<Object> getItemList() {
		return items;
	}

	public boolean isSelected(int index) {
		return selected.contains(items.get(index));
	}

	/** Ticks the item or not; whether that changed it. */
	public boolean setSelected(int index, boolean ticked) {
		Object item = items.get(index);
		return ticked ? selected.add(item) : selected.remove(item);
	}

	public void removeAt(int index) {
		selected.remove(items.remove(index));
		fireIntervalRemoved(this, index, index);
	}
}
