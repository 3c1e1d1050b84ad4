/*
 * Supplies empty add, remove, change and select callbacks so subclasses override only the item
 * events they handle.
 */
package com;

public abstract class ItemListenerAdapter implements ItemChangeListener {
	@Override
	public void onAdded(LayoutConfig item) {
	}

	@Override
	public void onRemoved(LayoutConfig item) {
	}

	@Override
	public void onChanged(LayoutConfig item) {
	}

	@Override
	public void onSelected(LayoutConfig item) {
	}
}
