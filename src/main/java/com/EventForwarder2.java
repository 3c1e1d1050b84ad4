package com;

/** A controller listener that hands on the pointer leaving the panel. */
class EventForwarder2 extends LayoutAdapter {
	final LayoutHandler owner;

	EventForwarder2(LayoutHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onExit(LayoutController controller) {
		owner.accept(controller);
	}
}
