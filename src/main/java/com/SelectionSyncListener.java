/*
 * Keeps an item selection model in step with item events: added items are selected with a true
 * flag, and changed items with false only when selectOnChange is set or nothing is selected.
 */
package com;

class SelectionSyncListener extends ItemListenerAdapter {
	final ItemSelectionModel2 owner;

	SelectionSyncListener(ItemSelectionModel2 owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onAdded(LayoutConfig item) {
		this.owner.select(owner.items.indexOf(item), true);
	}

	@Override
	public void onChanged(LayoutConfig item) {
		if (owner.selectOnChange || owner.getSelectedCount()==0){
			this.owner.select(owner.items.indexOf(item), false);
		}
		// Recorded even when the selection is left unchanged.
		this.owner.lastChanged = item;
	}
}
