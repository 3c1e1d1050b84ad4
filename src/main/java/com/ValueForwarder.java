package com;

/** A controller listener that hands on the pointer coming into the panel. */
class ValueForwarder extends LayoutAdapter {
	final LayoutHandler owner;

	ValueForwarder(LayoutHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onEnter(LayoutController controller) {
		owner.accept(controller);
	}
}
