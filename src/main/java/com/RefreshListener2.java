/*
 * Resyncs the owning toggle binding whenever an item is added or changed; removals and selections
 * are ignored.
 */
package com;

class RefreshListener2 extends ItemListenerAdapter {
	final ToggleSelectedBinding owner;

	RefreshListener2(ToggleSelectedBinding owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onAdded(LayoutConfig item) {
		this.owner.syncNow();
	}

	@Override
	public void onChanged(LayoutConfig item) {
		this.owner.syncNow();
	}
}
